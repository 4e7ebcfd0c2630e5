/*
 * Applies a fetched daqiqa category (ServiceData) to the CheckDbService database with
 * updateDaqiqaCategory. It is the update counterpart of DaqiqaCategoryCheckDbInsertCallback. Error
 * statuses arrive with a null body in Retrofit and so change nothing.
 */
package app.sync.callbacks;

import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.service.CheckDbService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DaqiqaCategoryCheckDbUpdateCallback implements Callback<ServiceData> {

    public final CheckDbService checkDbService;

    public DaqiqaCategoryCheckDbUpdateCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        // A null response.body() is skipped, so updateDaqiqaCategory only ever receives a non-null ServiceData.
        if (response.body() != null)
            checkDbService.dbInstance.updateDaqiqaCategory(response.body());
    }

    /**
     * Failures are swallowed, and the stored category stays as it was.
     */
    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {

    }
}
