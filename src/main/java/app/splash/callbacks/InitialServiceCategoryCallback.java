package app.splash.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.models.api.ServiceCategoryList;

/**
 * Stores SMS categories, then requests SMS services. The next step runs only from a successful
 * response.
 */
public class InitialServiceCategoryCallback implements d_2<ServiceCategoryList> {

    public final SplashActivity activity;

    public InitialServiceCategoryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ServiceCategoryList> call, d0<ServiceCategoryList> response) {
        // A non-successful response ends the chain without an error; a null body skips storing but
        // still continues.
        if (response.a()) {
            if (response.b != null) {
                for (ServiceData serviceData : response.b.getList()) {
                    activity.dbHelper.insertSmsCategory(serviceData);
                }
            }
            activity.apiService.getSms(activity.token).a(new ServicePagerInitialCallback(activity));
        }
    }

    @Override
    public void a(b_2<ServiceCategoryList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
