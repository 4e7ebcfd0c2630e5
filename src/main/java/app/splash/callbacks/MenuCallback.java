package app.splash.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import app.database.DatabaseManager;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.api.MenuDataList;
import uz.pdp.ussds11.models.api.MenuItem;

/**
 * Stores menu items, then requests USSD codes.
 */
public class MenuCallback implements d_2<MenuDataList> {

    public final SplashActivity activity;

    public MenuCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<MenuDataList> call, d0<MenuDataList> response) {
        // A non-successful response ends the chain without an error; a null body still continues
        // to USSD codes.
        if (response.a()) {
            if (response.b != null) {
                for (MenuItem menuItem : response.b.getList()) {
                    DatabaseManager dbHelper = activity.dbHelper;
                    // Rows go straight into the "menu" table through the database.
                    dbHelper.database.insert("menu", null, dbHelper.menuValues(menuItem));
                }
            }
            activity.apiService.getUssds(activity.token).a(new UssdCallback(activity));
        }
    }

    @Override
    public void a(b_2<MenuDataList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
