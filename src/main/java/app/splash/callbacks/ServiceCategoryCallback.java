package app.splash.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.models.api.ServiceCategoryList;

/**
 * Stores network categories rather than service categories, then requests networks.
 */
public class ServiceCategoryCallback implements d_2<ServiceCategoryList> {

    public final SplashActivity activity;

    public ServiceCategoryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ServiceCategoryList> call, d0<ServiceCategoryList> response) {
        // A non-successful response ends the chain silently; a null body still continues to
        // networks.
        if (response.a()) {
            if (response.b != null) {
                for (ServiceData serviceData : response.b.getList()) {
                    activity.dbHelper.insertNetworkCategory(serviceData);
                }
            }
            activity.apiService.getNetworks(activity.token).a(new NetworkCallback(activity));
        }
    }

    @Override
    public void a(b_2<ServiceCategoryList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
