package app.sync.callbacks;

import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.service.NotificationService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Inserts a ServicePagerData result through notificationService's dbInstance.
 */
public class ServicePagerNotificationInsertCallback implements d_2<ServicePagerData> {

    public final NotificationService notificationService;

    public ServicePagerNotificationInsertCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void a(b_2<ServicePagerData> call, d0<ServicePagerData> response) {
        // A null response.b is skipped, so insertServicePager only ever receives a non-null
        // ServicePagerData.
        if (response.b != null)
            notificationService.dbInstance.insertServicePager(response.b);
    }

    @Override
    public void a(b_2<ServicePagerData> call, Throwable t) {

    }
}
