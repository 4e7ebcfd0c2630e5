/*
 * Updates a stored news row from a NewsData reply through
 * NotificationService.dbInstance.updateNews. Unlike the news insert callbacks, it posts no
 * notification.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.NewsData;
import uz.pdp.ussds11.service.NotificationService;

public class NewsNotificationUpdateCallback implements Callback<NewsData> {

    public final NotificationService service;

    public NewsNotificationUpdateCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<NewsData> call, Response<NewsData> response) {
        // Retrofit leaves the body null for an unsuccessful status, so only successful replies are
        // applied.
        if(response.body() != null){
            service.dbInstance.updateNews(response.body());
        }
    }

    /**
     * This is empty, so the stored news keeps its old values.
     */
    @Override
    public void onFailure(Call<NewsData> call, Throwable t) {

    }
}
