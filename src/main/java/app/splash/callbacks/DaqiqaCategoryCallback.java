/*
 * Handles the daqiqa category step of the splash loading chain. It writes categories from a
 * ServiceCategoryList one by one, then requests the daqiqa item list. That reply goes to a
 * DaqiqaCallback, which carries the chain on to SMS categories. Every step reads databaseManager,
 * apiService and token from the same SplashActivity.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.models.api.ServiceCategoryList;

/**
 * Stores daqiqa categories, then requests daqiqa items.
 */
public class DaqiqaCategoryCallback implements Callback<ServiceCategoryList> {

    public final SplashActivity activity;

    public DaqiqaCategoryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServiceCategoryList> call, Response<ServiceCategoryList> response) {
        // A non-successful response ends the chain silently; a null body still continues to
        // the daqiqa items.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // Categories are inserted in the order the server's list gives them.
                for (ServiceData serviceData : response.body().getList()) {
                    activity.databaseManager.insertDaqiqaCategory(serviceData);
                }
            }
            // A fresh DaqiqaCallback is made for this request and holds the same activity.
            activity.apiService.getDaqiqaList(activity.token).enqueue(new DaqiqaCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<ServiceCategoryList> call, Throwable t) {
        // A transport failure goes to SplashActivity.showError, and no daqiqa item request is
        // made.
        SplashActivity.showError(activity, t);
    }
}
