/*
 * Applies a fetched ServiceData to an existing network category through
 * NotificationService.dbInstance.updateNetworkCategory.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.service.NotificationService;

public class NetworkCategoryNotificationUpdateCallback implements Callback<ServiceData> {

    public final NotificationService service;

    public NetworkCategoryNotificationUpdateCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        // Retrofit gives a null body for an unsuccessful status, so only a successful reply
        // reaches the update.
        if(response.body() != null){
            service.dbInstance.updateNetworkCategory(response.body());
        }
    }

    /**
     * This is empty, so the stored category keeps its old values and nothing is reported.
     */
    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {

    }
}
