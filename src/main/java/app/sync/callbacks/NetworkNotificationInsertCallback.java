/*
 * Inserts one network entry, received as NetworkPagerData, into the NotificationService database
 * through dbInstance.insertNetwork.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.NetworkPagerData;
import uz.pdp.ussds11.service.NotificationService;

public class NetworkNotificationInsertCallback implements Callback<NetworkPagerData> {

    public final NotificationService service;

    public NetworkNotificationInsertCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<NetworkPagerData> call, Response<NetworkPagerData> response) {
        // Retrofit gives a null body for an unsuccessful status, so only a successful reply is
        // inserted.
        if(response.body() != null){
            service.dbInstance.insertNetwork(response.body());
        }
    }

    /**
     * This is empty, so a failed call writes no row and reports nothing.
     */
    @Override
    public void onFailure(Call<NetworkPagerData> call, Throwable t) {

    }
}
