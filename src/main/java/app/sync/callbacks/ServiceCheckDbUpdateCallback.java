package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received ServicePagerData to updateService. Nothing is written when response.body() is null
 * or on the Throwable overload.
 */
public class ServiceCheckDbUpdateCallback implements Callback<ServicePagerData> {
    public final CheckDbService service;

    public ServiceCheckDbUpdateCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        if (response.body() != null) service.dbInstance.updateService(response.body());
    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {
    }
}
