/*
 * Saves each tariff from a successful response with databaseManager.insertTarif, then enqueues the
 * network category request handled by NetworkCategoryCallback, the link that follows UssdCallback
 * in the chain. Network failures are reported through SplashActivity.showError.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.TarifData;
import uz.pdp.ussds11.models.api.TarifList;

public class TariffCallback implements Callback<TarifList> {

    public final SplashActivity activity;

    public TariffCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TarifList> call, Response<TarifList> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                for (TarifData tarifData : response.body().getList()) {
                    activity.databaseManager.insertTarif(tarifData);
                }
            }
            // Chained after all inserts finish, and only for a successful status; a null body
            // skips storing but still advances.
            activity.apiService.getNetworkCategories(activity.token).enqueue(new NetworkCategoryCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<TarifList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
