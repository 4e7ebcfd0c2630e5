package app.sync.callbacks;

import uz.pdp.ussds11.models.UssdData;
import uz.pdp.ussds11.service.NotificationService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Saves a UssdData result through notificationService's dbInstance.
 */
public class UssdNotificationSaveCallback implements d_2<UssdData> {

    public final NotificationService notificationService;

    public UssdNotificationSaveCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void a(b_2<UssdData> call, d0<UssdData> response) {
        // A null response.b is skipped, so saveUssd only ever receives a non-null UssdData.
        if (response.b != null)
            notificationService.dbInstance.saveUssd(response.b);
    }

    @Override
    public void a(b_2<UssdData> call, Throwable t) {

    }
}
