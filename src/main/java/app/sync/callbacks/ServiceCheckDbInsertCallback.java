/*
 * Stores a ServicePagerData fetched by a Retrofit call as a new record, through insertService on
 * the dbInstance of the CheckDbService held in the service field.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received ServicePagerData to insertService. A null response.body() or the Throwable overload
 * writes nothing.
 */
public class ServiceCheckDbInsertCallback implements Callback<ServicePagerData> {
    public final CheckDbService service;

    public ServiceCheckDbInsertCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        // Retrofit leaves body() null for a non-2xx status, so an HTTP error response writes
        // nothing, just like a network failure.
        if (response.body() != null) service.dbInstance.insertService(response.body());
    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {
    }
}
