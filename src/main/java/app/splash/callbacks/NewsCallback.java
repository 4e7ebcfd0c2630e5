/*
 * Saves each news item of a successful response into the "news" table, logging each item's name
 * under TTT, then enqueues the menu request so MenuCallback continues the loading chain. Network
 * failures are shown through SplashActivity.showError.
 */
package app.splash.callbacks;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.database.DatabaseManager;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.NewsData;
import uz.pdp.ussds11.models.api.NewsDataList;

public class NewsCallback implements Callback<NewsDataList> {

    public final SplashActivity activity;

    public NewsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NewsDataList> call, Response<NewsDataList> response) {
        if (response.isSuccessful()) {
            System.out.println(response.body().getList().size());
            if (response.body() != null) {
                for (NewsData newsData : response.body().getList()) {
                    Log.d("TTT", "news: " + newsData.getName());
                    DatabaseManager databaseManager = activity.databaseManager;
                    // Each item goes straight into the "news" table through the database, not
                    // through a databaseManager insert method.
                    databaseManager.database.insert("news", null, databaseManager.newsValues(newsData));
                }
            }
            // Reached for any successful status, so the menu step runs even when no news was
            // stored; a non-2xx reply ends the chain without an error message.
            activity.apiService.getMenuList(activity.token).enqueue(new MenuCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<NewsDataList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
