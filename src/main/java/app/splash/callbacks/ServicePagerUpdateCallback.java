package app.splash.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.models.api.ServiceList;

/**
 * Stores Daqiqs, then requests SMS categories, handing on to InitialServiceCategoryCallback.
 */
public class ServicePagerUpdateCallback implements d_2<ServiceList> {

    public final SplashActivity activity;

    public ServicePagerUpdateCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ServiceList> call, d0<ServiceList> response) {
        // A non-successful response ends the chain silently; a null body still continues.
        if (response.a()) {
            if (response.b != null) {
                for (ServicePagerData servicePagerData : response.b.getList()) {
                    activity.dbHelper.insertDaqiq(servicePagerData);
                }
            }
            activity.apiService.getSmsCategories(activity.token).a(new InitialServiceCategoryCallback(activity));
        }
    }

    @Override
    public void a(b_2<ServiceList> call, Throwable t) {
        // A failed call ends the chain and shows the error.
        SplashActivity.showError(activity, t);
    }
}
