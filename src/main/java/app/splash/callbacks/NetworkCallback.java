package app.splash.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.NetworkPagerData;
import uz.pdp.ussds11.models.api.NetworkList;

/**
 * Stores networks, then requests service categories.
 */
public class NetworkCallback implements d_2<NetworkList> {

    public final SplashActivity activity;

    public NetworkCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<NetworkList> call, d0<NetworkList> response) {
        // A non-successful response ends the chain silently; a null body still continues to
        // service categories.
        if (response.a()) {
            if (response.b != null) {
                for (NetworkPagerData networkPagerData : response.b.getList()) {
                    activity.dbHelper.insertNetwork(networkPagerData);
                }
            }
            activity.apiService.getServiceCategories(activity.token).a(new ServiceCategoryRefreshCallback(activity));
        }
    }

    @Override
    public void a(b_2<NetworkList> call, Throwable t) {
        // A failed call ends the chain and shows the error.
        SplashActivity.showError(activity, t);
    }
}
