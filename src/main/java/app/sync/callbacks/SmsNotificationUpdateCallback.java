package app.sync.callbacks;

import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.service.NotificationService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes a ServicePagerData result to updateSms on notificationService's dbInstance.
 */
public class SmsNotificationUpdateCallback implements Callback<ServicePagerData> {

    public final NotificationService notificationService;

    public SmsNotificationUpdateCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        // A null response.body() is skipped, so updateSms only ever receives a non-null
        // ServicePagerData.
        if (response.body() != null)
            notificationService.dbInstance.updateSms(response.body());
    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
