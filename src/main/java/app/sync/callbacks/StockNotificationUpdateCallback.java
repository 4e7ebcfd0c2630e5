/*
 * Writes a StockData fetched by a Retrofit call over its stored counterpart, passing the parsed
 * body to updateStock on the dbInstance of the NotificationService given at construction.
 */
package app.sync.callbacks;

import uz.pdp.ussds11.models.StockData;
import uz.pdp.ussds11.service.NotificationService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockNotificationUpdateCallback implements Callback<StockData> {

    public final NotificationService notificationService;

    public StockNotificationUpdateCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<StockData> call, Response<StockData> response) {
        // A null response.body() is skipped, so updateStock only ever receives a non-null StockData.
        if (response.body() != null)
            notificationService.dbInstance.updateStock(response.body());
    }

    /**
     * Retrofit sends network and response-conversion errors here, and they are dropped without
     * logging or retry, so the stored stock keeps its earlier values.
     */
    @Override
    public void onFailure(Call<StockData> call, Throwable t) {

    }
}
