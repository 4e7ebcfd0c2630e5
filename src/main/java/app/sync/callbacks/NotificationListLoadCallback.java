package app.sync.callbacks;

import uz.pdp.ussds11.models.Notification;
import uz.pdp.ussds11.models.api.NotificationList;
import uz.pdp.ussds11.service.NotificationService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Turns a NotificationList into one dispatchSync call per entry, followed by one syncAll.
 */
public class NotificationListLoadCallback implements d_2<NotificationList> {

    public final NotificationService notificationService;

    public NotificationListLoadCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void a(b_2<NotificationList> call, d0<NotificationList> response) {
        if (response.b != null) {
            // Entries are dispatched in list order, with the table id turned into a string.
            // syncAll runs once after the loop, even for an empty list, but never when response.b
            // is null.
            for (Notification n : response.b.getList()) {
                NotificationService.dispatchSync(notificationService, n.getType(), String.valueOf(n.getTableId()), n.getTableName());
            }
            NotificationService.syncAll(notificationService);
        }
    }

    @Override
    public void a(b_2<NotificationList> call, Throwable t) {

    }
}
