package app.sync.callbacks;

import uz.pdp.ussds11.models.Banner;
import uz.pdp.ussds11.service.NotificationService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Updates a Banner result through notificationService's dbInstance.
 */
public class BannerNotificationUpdateCallback implements d_2<Banner> {

    public final NotificationService notificationService;

    public BannerNotificationUpdateCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void a(b_2<Banner> call, d0<Banner> response) {
        // A null response.b is skipped, so updateBanner only ever receives a non-null Banner.
        if (response.b != null)
            notificationService.dbInstance.updateBanner(response.b);
    }

    @Override
    public void a(b_2<Banner> call, Throwable t) {

    }
}
