package app.sync.callbacks;

import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received ServicePagerData to updateService. Nothing is written when response.b is null
 * or on the Throwable overload.
 */
public class ServicePagerUpdateCallback implements f.d_2<ServicePagerData> {
    public final CheckDbService service;

    public ServicePagerUpdateCallback(CheckDbService service) {
        super();
        this.service = service;
    }

    @Override
    public void a(f.b_2<ServicePagerData> call, f.d0<ServicePagerData> response) {
        if (response.b != null) service.dbInstance.updateService(response.b);
    }

    @Override
    public void a(f.b_2<ServicePagerData> call, Throwable t) {
    }
}
