package app.sync.callbacks;

import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.service.CheckDbService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Inserts a ServiceData result through checkDbService's dbInstance.
 */
public class ServiceCheckDbInsertCallback implements d_2<ServiceData> {

    public final CheckDbService checkDbService;

    public ServiceCheckDbInsertCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void a(b_2<ServiceData> call, d0<ServiceData> response) {
        // A null response.b is skipped, so insertService only ever receives a non-null
        // ServiceData.
        if (response.b != null)
            checkDbService.dbInstance.insertService(response.b);
    }

    @Override
    public void a(b_2<ServiceData> call, Throwable t) {

    }
}
