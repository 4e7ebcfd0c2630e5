/*
 * Updates an existing contact from a ContactData fetched for NotificationService, using
 * dbInstance.updateContact. Retrofit leaves body() null on an unsuccessful status, so only
 * successful replies reach the update.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.ContactData;
import uz.pdp.ussds11.service.NotificationService;

public class ContactNotificationUpdateCallback implements Callback<ContactData> {

    public final NotificationService service;

    public ContactNotificationUpdateCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ContactData> call, Response<ContactData> response) {
        // This null check also filters out error statuses, whose body Retrofit leaves null.
        if(response.body() != null){
            service.dbInstance.updateContact(response.body());
        }
    }

    /**
     * There is no retry or logging, so the stored contact keeps its old values.
     */
    @Override
    public void onFailure(Call<ContactData> call, Throwable t) {

    }
}
