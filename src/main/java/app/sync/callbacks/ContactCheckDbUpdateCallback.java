/*
 * Takes a contact fetched for CheckDbService and rewrites it in that service's database through
 * dbInstance.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.ContactData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received ContactData to updateContact. A null response.body() writes nothing.
 */
public class ContactCheckDbUpdateCallback implements Callback<ContactData> {
    public final CheckDbService service;

    public ContactCheckDbUpdateCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ContactData> call, Response<ContactData> response) {
        // Retrofit gives a null body for an unsuccessful HTTP status, so error responses are
        // skipped too.
        if (response.body() != null) service.dbInstance.updateContact(response.body());
    }

    /**
     * Network failures are dropped with no retry and no message.
     */
    @Override
    public void onFailure(Call<ContactData> call, Throwable t) {
    }
}
