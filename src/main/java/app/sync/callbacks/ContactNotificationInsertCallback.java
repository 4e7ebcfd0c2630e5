package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.ContactData;
import uz.pdp.ussds11.service.NotificationService;

/**
 * Passes a received ContactData to insertContact. Nothing is written when response.body() is null or on
 * the Throwable overload.
 */
public class ContactNotificationInsertCallback implements Callback<ContactData> {
    public final NotificationService notificationService;

    public ContactNotificationInsertCallback(NotificationService service) {
        this.notificationService = service;
    }

    @Override
    public void onResponse(Call<ContactData> call, Response<ContactData> response) {
        if (response.body() != null)
            notificationService.dbInstance.insertContact(response.body());
    }

    @Override
    public void onFailure(Call<ContactData> call, Throwable t) {
    }
}
