package app.sync.callbacks;

import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.service.NotificationService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Passes a ServicePagerData result to groupServicePager on notificationService's dbInstance.
 */
public class ServicePagerNotificationGroupCallback implements d_2<ServicePagerData> {

    public final NotificationService notificationService;

    public ServicePagerNotificationGroupCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void a(b_2<ServicePagerData> call, d0<ServicePagerData> response) {
        // A null response.b is skipped, so groupServicePager only ever receives a non-null
        // ServicePagerData.
        if (response.b != null)
            notificationService.dbInstance.groupServicePager(response.b);
    }

    @Override
    public void a(b_2<ServicePagerData> call, Throwable t) {

    }
}
