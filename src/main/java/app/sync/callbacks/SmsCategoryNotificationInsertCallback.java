package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.service.NotificationService;

/**
 * Passes a received ServiceData to insertSmsCategory. Nothing is written when response.body() is null
 * or on the Throwable overload.
 */
public class SmsCategoryNotificationInsertCallback implements Callback<ServiceData> {
    public final NotificationService notificationService;

    public SmsCategoryNotificationInsertCallback(NotificationService service) {
        this.notificationService = service;
    }

    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        if (response.body() != null)
            notificationService.dbInstance.insertSmsCategory(response.body());
    }

    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {
    }
}
