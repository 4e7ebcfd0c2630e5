package app.splash.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.ContactData;
import uz.pdp.ussds11.models.api.ContactList;

/**
 * Stores contacts, then requests Daqiqa categories.
 */
public class ContactCallback implements d_2<ContactList> {

    public final SplashActivity activity;

    public ContactCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ContactList> call, d0<ContactList> response) {
        // A non-successful response ends the chain silently; a null body still continues to the
        // next request.
        if (response.a()) {
            if (response.b != null) {
                for (ContactData contactData : response.b.getList()) {
                    activity.dbHelper.insertContact(contactData);
                }
            }
            activity.apiService.getDaqiqaCategories(activity.token).a(new ServiceCategoryUpdateCallback(activity));
        }
    }

    @Override
    public void a(b_2<ContactList> call, Throwable t) {
        // A failed call ends the chain and shows the error.
        SplashActivity.showError(activity, t);
    }
}
