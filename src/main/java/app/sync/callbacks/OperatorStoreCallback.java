/*
 * Retrofit callback that stores a fetched OperatorData by passing it to updateOperator on the
 * NotificationService's database.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.OperatorData;
import uz.pdp.ussds11.service.NotificationService;

public class OperatorStoreCallback implements Callback<OperatorData> {

    public final NotificationService service;

    public OperatorStoreCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<OperatorData> call, Response<OperatorData> response) {
        // A null body, as Retrofit gives for a non-2xx status, leaves the operator untouched.
        if(response.body() != null){
            service.dbInstance.updateOperator(response.body());
        }
    }

    @Override
    public void onFailure(Call<OperatorData> call, Throwable t) {

    }
}
