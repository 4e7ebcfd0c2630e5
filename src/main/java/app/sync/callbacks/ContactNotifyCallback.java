package app.sync.callbacks;

import uz.pdp.ussds11.models.ContactData;
import uz.pdp.ussds11.service.NotificationService;

/**
 * Passes a received ContactData to insertContact. Nothing is written when response.b is null or on
 * the Throwable overload.
 */
public class ContactNotifyCallback implements f.d_2<ContactData> {
    public final NotificationService notificationService;

    public ContactNotifyCallback(NotificationService service) {
        this.notificationService = service;
    }

    @Override
    public void a(f.b_2<ContactData> call, f.d0<ContactData> response) {
        if (response.b != null)
            notificationService.dbInstance.insertContact(response.b);
    }

    @Override
    public void a(f.b_2<ContactData> call, Throwable t) {
    }
}
