package app.sync.callbacks;

import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.service.CheckDbService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Passes a ServiceData result to removeService on checkDbService's dbInstance.
 */
public class ServiceCheckDbRemoveCallback implements d_2<ServiceData> {

    public final CheckDbService checkDbService;

    public ServiceCheckDbRemoveCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void a(b_2<ServiceData> call, d0<ServiceData> response) {
        // A null response.b is skipped, so removeService only ever receives a non-null
        // ServiceData.
        if (response.b != null)
            checkDbService.dbInstance.removeService(response.b);
    }

    @Override
    public void a(b_2<ServiceData> call, Throwable t) {

    }
}
