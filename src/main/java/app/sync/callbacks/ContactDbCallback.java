package app.sync.callbacks;

import uz.pdp.ussds11.models.ContactData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received ContactData to updateContact. A null response.b writes nothing.
 */
public class ContactDbCallback implements f.d_2<ContactData> {
    public final CheckDbService service;

    public ContactDbCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void a(f.b_2<ContactData> call, f.d0<ContactData> response) {
        if (response.b != null) service.dbInstance.updateContact(response.b);
    }

    @Override
    public void a(f.b_2<ContactData> call, Throwable t) {
    }
}
