/*
 * Retrofit callback that stores the first DatabaseVersion of a successful response through the
 * notification service's database instance, and ignores any failure.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import uz.pdp.ussds11.models.DatabaseVersion;
import uz.pdp.ussds11.service.NotificationService;

public class DatabaseVersionCallback implements Callback<List<DatabaseVersion>> {
    public final NotificationService notificationService;

    public DatabaseVersionCallback(NotificationService service) {
        notificationService = service;
    }

    @Override
    public void onResponse(Call<List<DatabaseVersion>> call, Response<List<DatabaseVersion>> response) {
        // A null body or an empty list writes nothing, so the stored version stays as it was.
        if (response.body() != null && response.body().size() > 0)
            notificationService.dbInstance.updateDatabaseVersion(response.body().get(0));
    }

    @Override
    public void onFailure(Call<List<DatabaseVersion>> call, Throwable t) {
    }
}
