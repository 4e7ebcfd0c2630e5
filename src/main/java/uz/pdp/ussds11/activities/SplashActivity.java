/*
 * Runs the startup screen: it posts the app's Firebase instance token to the backend, fills the
 * local database from the API when that has not been done yet, then opens the next screen.
 * onCreate starts the token post when a network is present and, separately, either closes with a
 * message (offline and nothing loaded yet), waits two seconds and moves on (the "dataApi" flag is
 * set), or calls fetchData. fetchData stores operators in the "operator" table and then requests
 * news; on a null operator body it logs in, saves the new token and calls itself again.
 */
package uz.pdp.ussds11.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.ApiService;
import app.database.DatabaseManager;
import app.prefs.AppPrefs;
import app.splash.callbacks.FirebaseTokenCallback;
import app.splash.callbacks.NewsCallback;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.R;
import uz.pdp.ussds11.models.FirebaseToken;
import uz.pdp.ussds11.models.OperatorData;
import uz.pdp.ussds11.models.api.OperatorDataList;
import uz.pdp.ussds11.models.api.TokenData;
import uz.pdp.ussds11.models.api.UserModel;

public class SplashActivity extends AppCompatActivity {
    public ApiService apiService;
    /**
     * Authorization header from AppPrefs, read again at the start of each fetchData.
     */
    public String token;
    /**
     * Firebase token sent to the backend; onCreate replaces a null one with a fixed string before
     * posting.
     */
    public String fcm;
    public DatabaseManager databaseManager;

    /**
     * Shows the exception message (the text "null" when it has none, through String.valueOf) and a
     * retry prompt, then closes the splash screen, so any failed request ends startup.
     */
    public static void showError(SplashActivity splashActivity, Throwable error) {
        Toast.makeText(splashActivity, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
        Toast.makeText(splashActivity, "Xatolik yuz berdi qaytadan urunib ko'ring.", Toast.LENGTH_SHORT).show();
        splashActivity.finish();
    }

    /**
     * Sets "data" in the "sharedPref" file, which lets later starts proceed offline, and "dataApi"
     * in AppPrefs, which makes them skip fetchData and only wait two seconds, then opens the next
     * screen.
     */
    public static void markDataLoaded(SplashActivity splashActivity) {
        SharedPreferences.Editor editor = splashActivity.getSharedPreferences("sharedPref", MODE_PRIVATE).edit();
        editor.putBoolean("data", true);
        editor.apply();
        Log.d("FINISH", "finish");
        AppPrefs appPrefs = AppPrefs.getInstance(splashActivity);
        appPrefs.editor = appPrefs.prefs.edit();
        appPrefs.editor.putBoolean("dataApi", true);
        appPrefs.editor.apply();
        splashActivity.openNextScreen();
    }

    /**
     * Goes to MainActivity when the "app1" preference is true and to LangActivity when it is false
     * or missing, then finishes the splash so it is not left behind.
     */
    public final void openNextScreen() {
        startActivity(AppPrefs.getInstance(this).prefs.getBoolean("app1", false) ? new Intent(this, MainActivity.class) : new Intent(this, LangActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.databaseManager = DatabaseManager.instance;
        this.apiService = ApiClient.getRetrofit().create(ApiService.class);
        if (isNetworkAvailable()) {
            this.token = AppPrefs.getInstance(this).getAuthHeader();
            // The listener runs later on the main thread, so the token post proceeds alongside
            // whichever load path is chosen below.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> {
                String fcmToken;
                if (task.isSuccessful() && task.getResult() != null) {
                    fcmToken = task.getResult().getToken();
                } else {
                    // Use the stored token, starting a refresh when it needs one
                    fcmToken = FirebaseInstanceId.getInstance().getToken();
                }
                this.fcm = fcmToken;
                if (this.fcm == null) {
                    this.fcm = "AGsuy134DJt78gIWikas5a162u3ryweyr8923rkjdfie";
                }
                this.apiService.postFirebaseToken(this.token, new FirebaseToken(this.fcm)).enqueue(new FirebaseTokenCallback(this));
            });
        }
        // Offline starts continue only once markDataLoaded has set the "data" flag.
        if (!isNetworkAvailable() && !getSharedPreferences("sharedPref", MODE_PRIVATE).getBoolean("data", false)) {
            Toast.makeText(this, "Ma'lumotlarni yuklash uchun internetni yoqing!", Toast.LENGTH_LONG).show();
            finish();
        } else if (AppPrefs.getInstance(this).prefs.getBoolean("dataApi", false)) {
            new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    openNextScreen();
                }
            }.start();
        } else {
            fetchData();
        }
    }

    public final void fetchData() {
        this.token = AppPrefs.getInstance(this).getAuthHeader();
        Toast.makeText(this, "Malumotlar yuklanmoqda! Iltimos kuting!", Toast.LENGTH_SHORT).show();
        // Built fresh on each pass because a Retrofit Call can be enqueued only once, and enqueued
        // only when the operator body is null.
        Call<TokenData> login = this.apiService.login(new UserModel("user", "1"));
        this.apiService.getOperatorList(this.token).enqueue(new Callback<OperatorDataList>() {
            public void onResponse(Call<OperatorDataList> call, Response<OperatorDataList> response) {
                if (response.body() != null) {
                    for (OperatorData data : response.body().getList()) {
                        databaseManager.database.insert("operator", null, databaseManager.operatorValues(data));
                    }
                    // News is requested only after every operator row is inserted, using the same
                    // token; NewsCallback takes over from there.
                    apiService.getNewsList(token).enqueue(new NewsCallback(SplashActivity.this));
                    return;
                }
                // No operator data: log in again and retry with the new token
                login.enqueue(new Callback<TokenData>() {
                    public void onResponse(Call<TokenData> call, Response<TokenData> response) {
                        // The new token is saved under "token" and fetchData runs again; a null
                        // login body stops here with nothing further done.
                        if (response.body() != null) {
                            System.out.println(response.body().getToken());
                            AppPrefs appPrefs = AppPrefs.getInstance(SplashActivity.this);
                            String token = response.body().getToken();
                            appPrefs.editor = appPrefs.prefs.edit();
                            appPrefs.editor.putString("token", token);
                            appPrefs.editor.apply();
                            fetchData();
                        }
                    }

                    public void onFailure(Call<TokenData> call, Throwable error) {
                        SplashActivity.showError(SplashActivity.this, error);
                    }
                });
            }

            public void onFailure(Call<OperatorDataList> call, Throwable error) {
                SplashActivity.showError(SplashActivity.this, error);
            }
        });
    }

    public final boolean isNetworkAvailable() {
        return ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }
}
