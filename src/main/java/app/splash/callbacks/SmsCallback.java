/*
 * Writes SMS items from a successful ServiceList with insertSms, then requests the stock list and
 * passes it to StockCallback. This continues the chain that SmsCategoryCallback started. Only an
 * unsuccessful status stops the chain silently; an empty or null body still advances it.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.models.api.ServiceList;

public class SmsCallback implements Callback<ServiceList> {

    public final SplashActivity activity;

    public SmsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServiceList> call, Response<ServiceList> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                for (ServicePagerData servicePagerData : response.body().getList()) {
                    activity.databaseManager.insertSms(servicePagerData);
                }
            }
            // This is enqueued after every item is inserted, so the stock step starts once the SMS
            // writes have returned.
            activity.apiService.getStockList(activity.token).enqueue(new StockCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<ServiceList> call, Throwable t) {
        // showError reports the Throwable, and the stock request is never made.
        SplashActivity.showError(activity, t);
    }
}
