/*
 * Keeps one DatabaseVersion from a Retrofit list response, storing it through
 * insertDatabaseVersion on the dbInstance of the CheckDbService given at construction.
 */
package app.sync.callbacks;

import java.util.List;

import uz.pdp.ussds11.models.DatabaseVersion;
import uz.pdp.ussds11.service.CheckDbService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DatabaseVersionCheckDbCallback implements Callback<List<DatabaseVersion>> {

    public final CheckDbService checkDbService;

    public DatabaseVersionCheckDbCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<List<DatabaseVersion>> call, Response<List<DatabaseVersion>> response) {
        // Only index 0 is stored, so for a list of three versions the other two are dropped, and a
        // null or empty body writes nothing.
        if (response.body() != null && response.body().size() > 0)
            checkDbService.dbInstance.insertDatabaseVersion(response.body().get(0));
    }

    /**
     * A failed call is dropped without logging or retry.
     */
    @Override
    public void onFailure(Call<List<DatabaseVersion>> call, Throwable t) {

    }
}
