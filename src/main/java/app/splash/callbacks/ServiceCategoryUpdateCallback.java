package app.splash.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.models.api.ServiceCategoryList;

/**
 * Stores Daqiqa categories rather than service categories, then requests Daqiqs.
 */
public class ServiceCategoryUpdateCallback implements d_2<ServiceCategoryList> {

    public final SplashActivity activity;

    public ServiceCategoryUpdateCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ServiceCategoryList> call, d0<ServiceCategoryList> response) {
        // A non-successful response ends the chain silently; a null body still continues to
        // Daqiqs.
        if (response.a()) {
            if (response.b != null) {
                for (ServiceData serviceData : response.b.getList()) {
                    activity.dbHelper.insertDaqiqaCategory(serviceData);
                }
            }
            activity.apiService.getDaqiqs(activity.token).a(new ServicePagerUpdateCallback(activity));
        }
    }

    @Override
    public void a(b_2<ServiceCategoryList> call, Throwable t) {
        // A failed call ends the chain and shows the error.
        SplashActivity.showError(activity, t);
    }
}
