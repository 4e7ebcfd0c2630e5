package app.sync.callbacks;

import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.service.CheckDbService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Passes a ServiceData result to deleteService on checkDbService's dbInstance.
 */
public class ServiceCheckDbDeleteCallback implements d_2<ServiceData> {

    public final CheckDbService checkDbService;

    public ServiceCheckDbDeleteCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void a(b_2<ServiceData> call, d0<ServiceData> response) {
        // A null response.b is skipped, so deleteService only ever receives a non-null
        // ServiceData.
        if (response.b != null)
            checkDbService.dbInstance.deleteService(response.b);
    }

    @Override
    public void a(b_2<ServiceData> call, Throwable t) {

    }
}
