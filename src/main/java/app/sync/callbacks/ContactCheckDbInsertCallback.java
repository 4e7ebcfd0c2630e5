/*
 * Writes a single ContactData from a Retrofit reply into the database held by CheckDbService,
 * through its dbInstance field. It does not read the HTTP status. Retrofit gives a null body for
 * an unsuccessful status, so such replies write nothing. Failures are ignored.
 */
package app.sync.callbacks;

import uz.pdp.ussds11.models.ContactData;
import uz.pdp.ussds11.service.CheckDbService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactCheckDbInsertCallback implements Callback<ContactData> {

    public final CheckDbService checkDbService;

    public ContactCheckDbInsertCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<ContactData> call, Response<ContactData> response) {
        // A null response.body() is skipped, so insertContact only ever receives a non-null
        // ContactData.
        if (response.body() != null)
            checkDbService.dbInstance.insertContact(response.body());
    }

    /**
     * This is empty, so a failed request writes nothing and reports nothing.
     */
    @Override
    public void onFailure(Call<ContactData> call, Throwable t) {

    }
}
