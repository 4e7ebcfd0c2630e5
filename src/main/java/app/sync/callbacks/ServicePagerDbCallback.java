package app.sync.callbacks;

import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received ServicePagerData to insertService. A null response.b or the Throwable overload
 * writes nothing.
 */
public class ServicePagerDbCallback implements f.d_2<ServicePagerData> {
    public final CheckDbService service;

    public ServicePagerDbCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void a(f.b_2<ServicePagerData> call, f.d0<ServicePagerData> response) {
        if (response.b != null) service.dbInstance.insertService(response.b);
    }

    @Override
    public void a(f.b_2<ServicePagerData> call, Throwable t) {
    }
}
