/*
 * Stores every network entry of a successful response via databaseManager.insertNetwork, then
 * requests service categories, handing off to ServiceCategoryCallback. Network failures are passed
 * to SplashActivity.showError.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.NetworkPagerData;
import uz.pdp.ussds11.models.api.NetworkList;

public class NetworkCallback implements Callback<NetworkList> {

    public final SplashActivity activity;

    public NetworkCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NetworkList> call, Response<NetworkList> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                for (NetworkPagerData networkPagerData : response.body().getList()) {
                    activity.databaseManager.insertNetwork(networkPagerData);
                }
            }
            // Sits after the loop so all networks are saved before the service-category call; with
            // a null body nothing is saved but the chain still advances.
            activity.apiService.getServiceCategories(activity.token).enqueue(new ServiceCategoryCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<NetworkList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
