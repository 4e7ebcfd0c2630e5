/*
 * Updates a stored daqiqa item from a ServicePagerData reply through
 * NotificationService.dbInstance.updateDaqiqa. It is the update counterpart of
 * DaqiqaNotificationInsertCallback. Retrofit gives a null body on error statuses, so the null
 * check skips them too.
 */
package app.sync.callbacks;

import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.service.NotificationService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DaqiqaNotificationUpdateCallback implements Callback<ServicePagerData> {

    public final NotificationService notificationService;

    public DaqiqaNotificationUpdateCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        // A null response.body() is skipped, so updateDaqiqa only ever receives a non-null
        // ServicePagerData.
        if (response.body() != null)
            notificationService.dbInstance.updateDaqiqa(response.body());
    }

    /**
     * Failures are ignored, which leaves the stored item as it was.
     */
    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
