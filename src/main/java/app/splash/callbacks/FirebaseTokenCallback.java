/*
 * Handles the reply to sending a Firebase token: a non-null body only logs success under the TTT
 * tag, and a failure is logged and then shown through SplashActivity.showError.
 */
package app.splash.callbacks;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.FirebaseTokenData;

public class FirebaseTokenCallback implements Callback<FirebaseTokenData> {

    public final SplashActivity activity;

    public FirebaseTokenCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<FirebaseTokenData> call, Response<FirebaseTokenData> response) {
        // Nothing is stored and no further request is chained from here, unlike the other splash
        // callbacks.
        if (response.body() != null) {
            Log.d("TTT", "token sent success");
        }
    }

    @Override
    public void onFailure(Call<FirebaseTokenData> call, Throwable t) {
        Log.d("TTT", "sent token: " + t);
        SplashActivity.showError(activity, t);
    }
}
