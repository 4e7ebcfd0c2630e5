package app.sync.callbacks;

import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received ServiceData to insertServiceCategory. A null response.b or the Throwable
 * overload writes nothing.
 */
public class ServiceDbInsertCallback implements f.d_2<ServiceData> {
    public final CheckDbService service;

    public ServiceDbInsertCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void a(f.b_2<ServiceData> call, f.d0<ServiceData> response) {
        if (response.b != null) service.dbInstance.insertServiceCategory(response.b);
    }

    @Override
    public void a(f.b_2<ServiceData> call, Throwable t) {
    }
}
