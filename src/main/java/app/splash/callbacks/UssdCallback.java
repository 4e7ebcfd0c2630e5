/*
 * Stores each USSD entry of a successful response via databaseManager.insertUssd, then requests
 * the tariff list so TariffCallback runs next; MenuCallback is what starts this step. Failures are
 * shown with SplashActivity.showError.
 */
package app.splash.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.UssdData;
import uz.pdp.ussds11.models.api.UssdDataList;

public class UssdCallback implements Callback<UssdDataList> {

    public final SplashActivity activity;

    public UssdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UssdDataList> call, Response<UssdDataList> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                for (UssdData ussdData : response.body().getList()) {
                    activity.databaseManager.insertUssd(ussdData);
                }
            }
            // Enqueued asynchronously, so this method returns at once and the tariff response
            // arrives later in TariffCallback.
            activity.apiService.getTarifList(activity.token).enqueue(new TariffCallback(activity));
        }
    }

    @Override
    public void onFailure(Call<UssdDataList> call, Throwable t) {
        SplashActivity.showError(activity, t);
    }
}
