/*
 * Writes each menu item from a successful response as a row in the "menu" table, building its
 * values with databaseManager.menuValues, then enqueues the USSD list request so the chain
 * continues to UssdCallback. Failures go to SplashActivity.showError.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.database.DatabaseManager;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.api.MenuDataList;
import uz.pdp.ussds11.models.api.MenuItem;

public class MenuCallback implements Callback<MenuDataList> {

    public final SplashActivity activity;

    public MenuCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MenuDataList> call, Response<MenuDataList> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                for (MenuItem menuItem : response.body().getList()) {
                    DatabaseManager databaseManager = activity.databaseManager;
                    // Inserts through the database object with the table name given here rather
                    // than through a databaseManager insert method, so a renamed table must be
                    // matched in this string.
                    databaseManager.database.insert("menu", null, databaseManager.menuValues(menuItem));
                }
            }
            activity.apiService.getUssdList(activity.token).enqueue(new UssdCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<MenuDataList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
