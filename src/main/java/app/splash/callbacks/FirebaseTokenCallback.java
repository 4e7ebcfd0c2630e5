package app.splash.callbacks;

import android.util.Log;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussds11.activities.SplashActivity;
import uz.pdp.ussds11.models.FirebaseTokenData;

/**
 * Only failures reach the user. Success is logged whenever a body is present, whatever the status
 * code.
 */
public class FirebaseTokenCallback implements d_2<FirebaseTokenData> {

    public final SplashActivity activity;

    public FirebaseTokenCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<FirebaseTokenData> call, d0<FirebaseTokenData> response) {
        if (response.b != null) {
            Log.d("TTT", "token sent success");
        }
    }

    @Override
    public void a(b_2<FirebaseTokenData> call, Throwable t) {
        Log.d("TTT", "sent token: " + t);
        SplashActivity.showError(activity, t);
    }
}
