package app.sync.callbacks;

import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.service.NotificationService;

/**
 * Passes a received ServiceData to updateDaqiqaCategory. Nothing is written when response.b is
 * null or on the Throwable overload.
 */
public class ServiceNotifyCallbackD implements f.d_2<ServiceData> {
    public final NotificationService notificationService;

    public ServiceNotifyCallbackD(NotificationService service) {
        notificationService = service;
    }

    @Override
    public void a(f.b_2<ServiceData> call, f.d0<ServiceData> response) {
        if (response.b != null) notificationService.dbInstance.updateDaqiqaCategory(response.b);
    }

    @Override
    public void a(f.b_2<ServiceData> call, Throwable t) {
    }
}
