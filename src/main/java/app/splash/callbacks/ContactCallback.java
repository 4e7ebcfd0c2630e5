/*
 * Stores each contact from a successful contact-list response through the activity's
 * databaseManager, then enqueues the Daqiqa category request with the same activity and token,
 * continuing the splash loading chain. Network failures go to SplashActivity.showError.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.ContactData;
import uz.pdp.ussds11.models.api.ContactList;

public class ContactCallback implements Callback<ContactList> {

    public final SplashActivity activity;

    public ContactCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ContactList> call, Response<ContactList> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                for (ContactData contactData : response.body().getList()) {
                    activity.databaseManager.insertContact(contactData);
                }
            }
            // Placed after the insert loop so contacts are stored before the next request starts;
            // a non-2xx status stops the chain without showing an error.
            activity.apiService.getDaqiqaCategories(activity.token).enqueue(new DaqiqaCategoryCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<ContactList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
