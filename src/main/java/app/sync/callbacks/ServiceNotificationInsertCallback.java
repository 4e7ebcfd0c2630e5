/*
 * Retrofit callback that adds a fetched ServicePagerData as a new row through insertService on the
 * NotificationService's dbInstance. A failed call or a reply with no body stores nothing.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.service.NotificationService;

public class ServiceNotificationInsertCallback implements Callback<ServicePagerData> {

    public final NotificationService service;

    public ServiceNotificationInsertCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        // Retrofit gives a null body for non-2xx replies, so only successful replies reach
        // insertService.
        if(response.body() != null){
            service.dbInstance.insertService(response.body());
        }
    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
