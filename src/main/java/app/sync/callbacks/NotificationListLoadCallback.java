package app.sync.callbacks;

import uz.pdp.ussds11.models.Notification;
import uz.pdp.ussds11.models.api.NotificationList;
import uz.pdp.ussds11.service.NotificationService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a NotificationList into one dispatchSync call per entry, followed by one syncAll.
 */
public class NotificationListLoadCallback implements Callback<NotificationList> {

    public final NotificationService notificationService;

    public NotificationListLoadCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<NotificationList> call, Response<NotificationList> response) {
        if (response.body() != null) {
            // Entries are dispatched in list order, with the table id turned into a string.
            // syncAll runs once after the loop, even for an empty list, but never when response.body()
            // is null.
            for (Notification n : response.body().getList()) {
                NotificationService.dispatchSync(notificationService, n.getType(), String.valueOf(n.getTableId()), n.getTableName());
            }
            NotificationService.syncAll(notificationService);
        }
    }

    @Override
    public void onFailure(Call<NotificationList> call, Throwable t) {

    }
}
