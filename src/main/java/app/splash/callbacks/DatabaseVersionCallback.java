package app.splash.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import app.database.DatabaseManager;

import java.util.List;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.DatabaseVersion;

/**
 * Last step: records the database version and marks the splash data as loaded.
 */
public class DatabaseVersionCallback implements d_2<List<DatabaseVersion>> {

    public final SplashActivity activity;

    public DatabaseVersionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<List<DatabaseVersion>> call, d0<List<DatabaseVersion>> response) {
        if (response.a()) {
            // Only the first version in the list is stored; an empty list stores nothing but still
            // marks the data loaded.
            if (response.b.size() > 0) {
                DatabaseManager dbHelper = activity.dbHelper;
                DatabaseVersion version = response.b.get(0);
                dbHelper.database.insert("databaseVersion", null, dbHelper.databaseVersionValues(version));
            }

            SplashActivity.markDataLoaded(activity);
        }
    }

    @Override
    public void a(b_2<List<DatabaseVersion>> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
