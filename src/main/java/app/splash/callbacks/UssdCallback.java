package app.splash.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.UssdData;
import uz.pdp.ussds11.models.api.UssdDataList;

/**
 * Stores USSD entries, then requests tariffs.
 */
public class UssdCallback implements d_2<UssdDataList> {

    public final SplashActivity activity;

    public UssdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<UssdDataList> call, d0<UssdDataList> response) {
        // Only a successful response continues; a null body skips storing but still requests
        // tariffs.
        if (response.a()) {
            if (response.b != null) {
                for (UssdData ussdData : response.b.getList()) {
                    activity.dbHelper.insertUssd(ussdData);
                }
            }
            activity.apiService.getTarifs(activity.token).a(new TariffCallback(activity));
        }
    }

    @Override
    public void a(b_2<UssdDataList> call, Throwable t) {
        // A failed call ends the chain and shows the error.
        SplashActivity.showError(activity, t);
    }
}
