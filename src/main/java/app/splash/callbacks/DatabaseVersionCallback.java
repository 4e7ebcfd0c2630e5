/*
 * Ends the chain that runs through StockCallback and BannerCallback: it saves the first database
 * version returned as a row in the "databaseVersion" table and then tells SplashActivity the data
 * is loaded. Failures are reported via SplashActivity.showError.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.database.DatabaseManager;

import java.util.List;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.DatabaseVersion;

public class DatabaseVersionCallback implements Callback<List<DatabaseVersion>> {

    public final SplashActivity activity;

    public DatabaseVersionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<DatabaseVersion>> call, Response<List<DatabaseVersion>> response) {
        if (response.isSuccessful()) {
            // Only index 0 is stored; an empty list skips the insert but still marks loading done.
            // Example: a list of three versions inserts one row, the first.
            if (response.body().size() > 0) {
                DatabaseManager databaseManager = activity.databaseManager;
                DatabaseVersion version = response.body().get(0);
                databaseManager.database.insert("databaseVersion", null, databaseManager.versionValues(version));
            }

            SplashActivity.markDataLoaded(activity);
        }
    }

    @Override
    public void onFailure(Call<List<DatabaseVersion>> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
