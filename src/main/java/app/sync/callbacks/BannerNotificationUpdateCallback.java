/*
 * Writes a Banner fetched by a Retrofit call over its stored counterpart, passing the parsed body
 * to updateBanner on the dbInstance of the NotificationService given at construction.
 */
package app.sync.callbacks;

import uz.pdp.ussds11.models.Banner;
import uz.pdp.ussds11.service.NotificationService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerNotificationUpdateCallback implements Callback<Banner> {

    public final NotificationService notificationService;

    public BannerNotificationUpdateCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<Banner> call, Response<Banner> response) {
        // A null response.body() is skipped, so updateBanner only ever receives a non-null Banner.
        if (response.body() != null)
            notificationService.dbInstance.updateBanner(response.body());
    }

    /**
     * Retrofit sends network and response-conversion errors here, and they are dropped, so the
     * stored banner keeps its old values and nothing is retried.
     */
    @Override
    public void onFailure(Call<Banner> call, Throwable t) {

    }
}
