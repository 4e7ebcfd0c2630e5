/*
 * Second step of the splash loading chain. On a successful ServiceList reply it writes each
 * ServicePagerData with insertDaqiqa, then enqueues the next request with activity.token.
 * databaseManager, apiService and token are read from the one SplashActivity shared by every
 * splash callback. The next request is enqueued only after the insert loop finishes.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.models.api.ServiceList;

/**
 * Stores daqiqa items, then requests SMS categories, handing on to SmsCategoryCallback.
 */
public class DaqiqaCallback implements Callback<ServiceList> {

    public final SplashActivity activity;

    public DaqiqaCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServiceList> call, Response<ServiceList> response) {
        // An unsuccessful HTTP status ends the chain here with no message; only onFailure reports
        // errors.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                for (ServicePagerData servicePagerData : response.body().getList()) {
                    activity.databaseManager.insertDaqiqa(servicePagerData);
                }
            }
            // This runs even when the body was null, so an empty reply still moves the chain on to
            // SMS categories.
            activity.apiService.getSmsCategories(activity.token).enqueue(new SmsCategoryCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<ServiceList> call, Throwable t) {
        // A network or conversion failure ends the chain; showError receives the activity and the
        // Throwable.
        SplashActivity.showError(activity, t);
    }
}
