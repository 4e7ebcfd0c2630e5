/*
 * Rewrites a stored network category with the one fetched for CheckDbService, through that
 * service's dbInstance.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received ServiceData to updateNetworkCategory. A null response.body() or the Throwable
 * overload writes nothing.
 */
public class NetworkCategoryCheckDbUpdateCallback implements Callback<ServiceData> {
    public final CheckDbService service;

    public NetworkCategoryCheckDbUpdateCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        // Retrofit returns a null body for error statuses, so those leave the stored category as
        // it was.
        if (response.body() != null) service.dbInstance.updateNetworkCategory(response.body());
    }

    /**
     * A failed call changes nothing and reports nothing.
     */
    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {
    }
}
