package app.sync.callbacks;

import uz.pdp.ussds11.models.UssdData;
import uz.pdp.ussds11.service.NotificationService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Updates a UssdData result through notificationService's dbInstance.
 */
public class UssdNotificationUpdateCallback implements d_2<UssdData> {

    public final NotificationService notificationService;

    public UssdNotificationUpdateCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void a(b_2<UssdData> call, d0<UssdData> response) {
        // A null response.b is skipped, so updateUssd only ever receives a non-null UssdData.
        if (response.b != null)
            notificationService.dbInstance.updateUssd(response.b);
    }

    @Override
    public void a(b_2<UssdData> call, Throwable t) {

    }
}
