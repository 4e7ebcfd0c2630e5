package app.splash.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.TarifData;
import uz.pdp.ussds11.models.api.TarifList;

/**
 * Stores tariffs, then requests network categories.
 */
public class TariffCallback implements d_2<TarifList> {

    public final SplashActivity activity;

    public TariffCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<TarifList> call, d0<TarifList> response) {
        // Only a successful response continues; a null body skips storing but still requests
        // network categories.
        if (response.a()) {
            if (response.b != null) {
                for (TarifData tarifData : response.b.getList()) {
                    activity.dbHelper.insertTarif(tarifData);
                }
            }
            activity.apiService.getNetworkCategories(activity.token).a(new ServiceCategoryCallback(activity));
        }
    }

    @Override
    public void a(b_2<TarifList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
