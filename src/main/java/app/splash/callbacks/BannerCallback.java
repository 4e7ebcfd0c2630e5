package app.splash.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.Banner;
import uz.pdp.ussds11.models.api.BannerList;

/**
 * Stores banners, then requests database versions, whose callback ends the chain.
 */
public class BannerCallback implements d_2<BannerList> {

    public final SplashActivity activity;

    public BannerCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<BannerList> call, d0<BannerList> response) {
        // Non-successful responses stop here; a null body still moves on to database versions.
        if (response.a()) {
            if (response.b != null) {
                for (Banner banner : response.b.getList()) {
                    activity.dbHelper.insertBanner(banner);
                }
            }
            activity.apiService.getDatabaseVersions(activity.token).a(new DatabaseVersionCallback(activity));
        }
    }

    @Override
    public void a(b_2<BannerList> call, Throwable t) {

    }
}
