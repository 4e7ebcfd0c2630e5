package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.NetworkPagerData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received NetworkPagerData to insertNetwork. Nothing is written when response.body() is null
 * or on the Throwable overload.
 */
public class NetworkCheckDbInsertCallback implements Callback<NetworkPagerData> {
    public final CheckDbService service;

    public NetworkCheckDbInsertCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<NetworkPagerData> call, Response<NetworkPagerData> response) {
        if (response.body() != null) service.dbInstance.insertNetwork(response.body());
    }

    @Override
    public void onFailure(Call<NetworkPagerData> call, Throwable t) {
    }
}
