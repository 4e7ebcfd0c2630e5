package app.splash.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.StockData;
import uz.pdp.ussds11.models.api.StockDataList;

/**
 * Stores stocks, then requests banners.
 */
public class StockCallback implements d_2<StockDataList> {

    public final SplashActivity activity;

    public StockCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<StockDataList> call, d0<StockDataList> response) {
        // Only a successful response continues to banners; a null body skips storing but still
        // continues.
        if (response.a()) {
            if (response.b != null) {
                for (StockData stockData : response.b.getList()) {
                    activity.dbHelper.insertStock(stockData);
                }
            }
            activity.apiService.getBanners(activity.token).a(new BannerCallback(activity));
        }
    }

    @Override
    public void a(b_2<StockDataList> call, Throwable t) {

    }
}
