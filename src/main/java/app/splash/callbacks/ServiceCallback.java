/*
 * Stores service items from a successful ServiceList, with one insertService call per
 * ServicePagerData. It then requests the contact list with activity.token and hands that reply to
 * ContactCallback. An unsuccessful status ends this branch without any message; a null body skips
 * the inserts but still requests contacts.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.models.api.ServiceList;

public class ServiceCallback implements Callback<ServiceList> {

    public final SplashActivity activity;

    public ServiceCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServiceList> call, Response<ServiceList> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                for (ServicePagerData servicePagerData : response.body().getList()) {
                    activity.databaseManager.insertService(servicePagerData);
                }
            }
            activity.apiService.getContactList(activity.token).enqueue(new ContactCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<ServiceList> call, Throwable t) {
        // The failure is reported through SplashActivity.showError, and the contact request is
        // never made.
        SplashActivity.showError(activity, t);
    }
}
