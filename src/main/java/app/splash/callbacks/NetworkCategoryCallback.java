/*
 * Runs one step of the splash download chain. The network categories in the response are saved one
 * by one through the activity's databaseManager. Only then is the network list requested with the
 * same token, which hands control to NetworkCallback.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.models.api.ServiceCategoryList;

/**
 * Stores network categories, then requests networks.
 */
public class NetworkCategoryCallback implements Callback<ServiceCategoryList> {

    public final SplashActivity activity;

    public NetworkCategoryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServiceCategoryList> call, Response<ServiceCategoryList> response) {
        // A non-successful response ends the chain silently; a null body still continues to
        // networks.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // An empty list stores nothing but still moves on to the next request.
                for (ServiceData serviceData : response.body().getList()) {
                    activity.databaseManager.insertNetworkCategory(serviceData);
                }
            }
            activity.apiService.getNetworkList(activity.token).enqueue(new NetworkCallback(activity));
        }
    }

    /**
     * A failed call ends the chain and shows the error through SplashActivity.
     */
    @Override
    public void onFailure(Call<ServiceCategoryList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
