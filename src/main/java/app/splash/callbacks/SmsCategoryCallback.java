/*
 * Reached from DaqiqaCallback. It saves each SMS category from a successful ServiceCategoryList
 * with insertSmsCategory, then requests the SMS item list, whose reply SmsCallback handles. The
 * activity field gives access to the shared database manager, API service and token.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.models.api.ServiceCategoryList;

public class SmsCategoryCallback implements Callback<ServiceCategoryList> {

    public final SplashActivity activity;

    public SmsCategoryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServiceCategoryList> call, Response<ServiceCategoryList> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                for (ServiceData serviceData : response.body().getList()) {
                    activity.databaseManager.insertSmsCategory(serviceData);
                }
            }
            // activity.token is read here when the reply arrives, not when this callback was
            // constructed.
            activity.apiService.getSmsList(activity.token).enqueue(new SmsCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<ServiceCategoryList> call, Throwable t) {
        // showError gets the activity and the Throwable; the SMS item request is never made.
        SplashActivity.showError(activity, t);
    }
}
