package app.sync.callbacks;

import uz.pdp.ussds11.models.Banner;
import uz.pdp.ussds11.service.NotificationService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Inserts a Banner result through notificationService's dbInstance.
 */
public class BannerNotificationInsertCallback implements d_2<Banner> {

    public final NotificationService notificationService;

    public BannerNotificationInsertCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void a(b_2<Banner> call, d0<Banner> response) {
        // A null response.b is skipped, so insertBanner only ever receives a non-null Banner.
        if (response.b != null)
            notificationService.dbInstance.insertBanner(response.b);
    }

    @Override
    public void a(b_2<Banner> call, Throwable t) {

    }
}
