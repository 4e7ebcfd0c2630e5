package app.splash.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.models.api.ServiceList;

/**
 * Stores SMS services, then requests stocks.
 */
public class ServicePagerInitialCallback implements d_2<ServiceList> {

    public final SplashActivity activity;

    public ServicePagerInitialCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ServiceList> call, d0<ServiceList> response) {
        // A null body still moves on to stocks; a non-successful response stops the chain without
        // showError.
        if (response.a()) {
            if (response.b != null) {
                for (ServicePagerData servicePagerData : response.b.getList()) {
                    activity.dbHelper.insertSms(servicePagerData);
                }
            }
            activity.apiService.getStocks(activity.token).a(new StockCallback(activity));
        }
    }

    /**
     * A failed call ends the chain and shows the error.
     */
    @Override
    public void a(b_2<ServiceList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
