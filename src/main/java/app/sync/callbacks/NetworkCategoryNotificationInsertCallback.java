/*
 * Inserts a network category, received as ServiceData, into the NotificationService database
 * through dbInstance.insertNetworkCategory.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.service.NotificationService;

public class NetworkCategoryNotificationInsertCallback implements Callback<ServiceData> {

    public final NotificationService service;

    public NetworkCategoryNotificationInsertCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        // The body is null for an empty reply and, in Retrofit, for any unsuccessful status, so
        // only a successful body is inserted.
        if(response.body() != null){
            service.dbInstance.insertNetworkCategory(response.body());
        }
    }

    /**
     * This is empty, so the category is not written and nothing is reported.
     */
    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {

    }
}
