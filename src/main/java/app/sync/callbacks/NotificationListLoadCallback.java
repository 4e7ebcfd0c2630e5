package app.sync.callbacks;

import uz.pdp.ussds11.models.Notification;
import uz.pdp.ussds11.models.api.NotificationList;
import uz.pdp.ussds11.service.NotificationService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a NotificationList into one dispatchSync call per entry, followed by one syncAll once
 * their fetches have stored their rows.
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
            // syncAll runs once every fetch has stored its row, even for an empty list, but never
            // after a failed fetch or when response.body() is null.
            SyncConfirmation confirmation = new SyncConfirmation();
            for (Notification n : response.body().getList()) {
                NotificationService.dispatchSync(notificationService, confirmation, n.getType(), String.valueOf(n.getTableId()), n.getTableName());
            }
            confirmation.whenAllStored(() -> NotificationService.syncAll(notificationService));
        }
    }

    @Override
    public void onFailure(Call<NotificationList> call, Throwable t) {

    }
}
