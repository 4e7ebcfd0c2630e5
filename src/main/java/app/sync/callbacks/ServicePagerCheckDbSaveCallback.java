package app.sync.callbacks;

import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.service.CheckDbService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Stores a ServicePagerData result through checkDbService's dbInstance.
 */
public class ServicePagerCheckDbSaveCallback implements d_2<ServicePagerData> {

    public final CheckDbService checkDbService;

    public ServicePagerCheckDbSaveCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void a(b_2<ServicePagerData> call, d0<ServicePagerData> response) {
        // A null response.b is skipped, so saveServicePager only ever receives a non-null value.
        if (response.b != null) {
            checkDbService.dbInstance.saveServicePager(response.b);
        }
    }

    @Override
    public void a(b_2<ServicePagerData> call, Throwable t) {

    }
}
