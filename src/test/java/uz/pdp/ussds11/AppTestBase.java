package uz.pdp.ussds11;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

import apiserver.ApiServer;
import app.api.ApiClient;
import app.database.DatabaseManager;
import app.prefs.AppPrefs;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import uz.pdp.ussds11.activities.SplashActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's part for each test as for a fresh install: the API server's stand-in on this
 * machine with the sample data, the app's address settings pointed at it, a validated network as
 * an online phone has (WorkManager's CONNECTED needs it), WorkManager started by its provider; after the test the process-wide state a new process would not have is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(Paths.get("stubs/apiserver/data.json"), 0);
        System.setProperty("ussd.api.url", server.url());
        System.setProperty("ussd.ads.url", server.url());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
    }

    @After
    public void endProcess() throws Exception {
        server.stop();
        ApiClient.retrofit = null;
        AppPrefs.instance = null;
        DatabaseManager.instance = null;
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Requests to this path fail as they do with no network, counted in failures; null lets them through. */
    protected volatile String failingPath;
    protected final AtomicInteger failures = new AtomicInteger();
    protected OkHttpClient client;

    /** Sends the app's requests through failingPath's check. */
    protected void failRequestsTo(String path) {
        failingPath = path;
        client = new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().equals(failingPath)) {
                failures.incrementAndGet();
                throw new IOException("offline");
            }
            return chain.proceed(chain.request());
        }).build();
        ApiClient.retrofit = ApiClient.getRetrofit().newBuilder().client(client).build();
    }

    /** Runs the main looper, as a device does, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The first start from the launcher, until the splash opens its next screen; returns that intent. */
    public Intent firstStart() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    public static int count(String sql) {
        Cursor cursor = DatabaseManager.instance.database.rawQuery(sql, null);
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }
}
