/*
 * Stores each stock entry of a successful response via databaseManager.insertStock and then starts
 * the banner request, so the chain runs stock, then banners, then database version, which marks
 * loading done. Failures go to SplashActivity.showError.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.StockData;
import uz.pdp.ussds11.models.api.StockDataList;

public class StockCallback implements Callback<StockDataList> {

    public final SplashActivity activity;

    public StockCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StockDataList> call, Response<StockDataList> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                for (StockData stockData : response.body().getList()) {
                    activity.databaseManager.insertStock(stockData);
                }
            }
            // Runs only on a successful status; a non-2xx reply stores nothing and never reaches
            // markDataLoaded.
            activity.apiService.getBannerList(activity.token).enqueue(new BannerCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<StockDataList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
