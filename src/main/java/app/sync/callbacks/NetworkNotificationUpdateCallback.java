/*
 * Applies a fetched NetworkPagerData to an existing network entry through
 * NotificationService.dbInstance.updateNetwork.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.NetworkPagerData;
import uz.pdp.ussds11.service.NotificationService;

public class NetworkNotificationUpdateCallback implements Callback<NetworkPagerData> {

    public final NotificationService service;

    public NetworkNotificationUpdateCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<NetworkPagerData> call, Response<NetworkPagerData> response) {
        // Retrofit gives a null body for an unsuccessful status, so only a successful reply
        // reaches the update.
        if(response.body() != null){
            service.dbInstance.updateNetwork(response.body());
        }
    }

    /**
     * This is empty, so the stored entry keeps its old values and nothing is reported.
     */
    @Override
    public void onFailure(Call<NetworkPagerData> call, Throwable t) {

    }
}
