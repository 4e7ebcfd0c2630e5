/*
 * Receives the banner list fetched during splash loading, stores each banner through the
 * activity's databaseManager, and then starts the database-version request, so banners are saved
 * before that step runs. A network failure is handed to SplashActivity.showError.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.Banner;
import uz.pdp.ussds11.models.api.BannerList;

public class BannerCallback implements Callback<BannerList> {

    public final SplashActivity activity;

    public BannerCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BannerList> call, Response<BannerList> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                for (Banner banner : response.body().getList()) {
                    activity.databaseManager.insertBanner(banner);
                }
            }
            // Runs for any successful status, even with a null body; a non-2xx reply ends the
            // chain here and shows no error.
            activity.apiService.getDatabaseVersions(activity.token).enqueue(new DatabaseVersionCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<BannerList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
