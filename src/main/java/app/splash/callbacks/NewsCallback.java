package app.splash.callbacks;

import android.util.Log;

import f.b_2;
import f.d0;
import f.d_2;

import app.database.DatabaseManager;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.NewsData;
import uz.pdp.ussds11.models.api.NewsDataList;

/**
 * Stores news items, then requests the menu.
 */
public class NewsCallback implements d_2<NewsDataList> {

    public final SplashActivity activity;

    public NewsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<NewsDataList> call, d0<NewsDataList> response) {
        if (response.a()) {
            System.out.println(response.b.getList().size());
            if (response.b != null) {
                for (NewsData newsData : response.b.getList()) {
                    Log.d("TTT", "news: " + newsData.getName());
                    DatabaseManager dbHelper = activity.dbHelper;
                    // Each item goes straight into the "news" table through the database, not
                    // through a dbHelper insert method.
                    dbHelper.database.insert("news", null, dbHelper.newsValues(newsData));
                }
            }
            // Runs on every successful response, so the menu is requested even when the list was
            // empty.
            activity.apiService.getMenu(activity.token).a(new MenuCallback(activity));
        }
    }

    @Override
    public void a(b_2<NewsDataList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
