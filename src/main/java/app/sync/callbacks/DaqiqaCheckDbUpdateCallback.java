/*
 * Updates a stored daqiqa item from a ServicePagerData reply, using the dbInstance of
 * CheckDbService. Only the body is checked, not the status code. Retrofit leaves body() null for
 * error statuses, so those never reach updateDaqiqa. Transport failures are ignored.
 */
package app.sync.callbacks;

import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.service.CheckDbService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DaqiqaCheckDbUpdateCallback implements Callback<ServicePagerData> {

    public final CheckDbService checkDbService;

    public DaqiqaCheckDbUpdateCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        // A null response.body() is skipped, so updateDaqiqa only ever receives a non-null value.
        if (response.body() != null) {
            checkDbService.dbInstance.updateDaqiqa(response.body());
        }
    }

    /**
     * This is empty, so a failure leaves the stored item unchanged.
     */
    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
