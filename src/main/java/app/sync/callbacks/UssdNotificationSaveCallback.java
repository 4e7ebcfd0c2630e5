/*
 * Stores a UssdData fetched by a Retrofit call as a new database row, passing the parsed body to
 * insertUssd on the dbInstance of the NotificationService given at construction.
 */
package app.sync.callbacks;

import uz.pdp.ussds11.models.UssdData;
import uz.pdp.ussds11.service.NotificationService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UssdNotificationSaveCallback implements Callback<UssdData> {

    public final NotificationService notificationService;

    public UssdNotificationSaveCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<UssdData> call, Response<UssdData> response) {
        // A null response.body() is skipped, so insertUssd only ever receives a non-null UssdData.
        if (response.body() != null)
            notificationService.dbInstance.insertUssd(response.body());
    }

    /**
     * Retrofit sends network and response-conversion errors here, and they are dropped without
     * logging or retry, so no ussd row is written.
     */
    @Override
    public void onFailure(Call<UssdData> call, Throwable t) {

    }
}
