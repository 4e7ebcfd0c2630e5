package app.sync.callbacks;

import uz.pdp.ussds11.models.ContactData;
import uz.pdp.ussds11.service.CheckDbService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Inserts a ContactData result through checkDbService's dbInstance.
 */
public class ContactCheckDbCallback implements d_2<ContactData> {

    public final CheckDbService checkDbService;

    public ContactCheckDbCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void a(b_2<ContactData> call, d0<ContactData> response) {
        // A null response.b is skipped, so insertContact only ever receives a non-null
        // ContactData.
        if (response.b != null)
            checkDbService.dbInstance.insertContact(response.b);
    }

    @Override
    public void a(b_2<ContactData> call, Throwable t) {

    }
}
