package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.OperatorData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received OperatorData to updateOperator. A null response.body() or the Throwable overload
 * writes nothing.
 */
public class OperatorDbCallback implements Callback<OperatorData> {
    public final CheckDbService service;

    public OperatorDbCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<OperatorData> call, Response<OperatorData> response) {
        if (response.body() != null) service.dbInstance.updateOperator(response.body());
    }

    @Override
    public void onFailure(Call<OperatorData> call, Throwable t) {
    }
}
