/*
 * Robolectric tests of SplashActivity's start-up paths. On the first start it logs in, downloads
 * every table into the local database, records the data version and the dataApi flag, and opens
 * the language screen. A later start posts a push token and opens the language screen after two
 * seconds without loading again. Other tests cover being offline with and without loaded data, a
 * stopped server, a single failing endpoint, and a database path that cannot be written.
 * startSplash launches it with a launcher intent, and connectivity gives the shadowed
 * ConnectivityManager used to switch the network off.
 */
package uz.pdp.ussds11;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.prefs.AppPrefs;
import app.ussd.db.DatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.time.Duration;
import java.util.List;

import uz.pdp.ussds11.activities.LangActivity;
import uz.pdp.ussds11.activities.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    private static Activity startSplash() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void firstStartLogsInDownloadsEverythingAndOpensLanguageScreen() throws Exception {
        Intent next = firstStart();

        assertEquals(LangActivity.class.getName(), next.getComponent().getClassName());
        // the operator reply had no body without a token: the splash logged in and kept the token
        assertEquals("Bearer " + server.token(), AppPrefs.getInstance(null).getAuthHeader());
        // Pairs of local table name and server table name; only the stock table is served under
        // another name.
        String[][] tables = {{"operator", "operator"}, {"news", "news"}, {"menu", "menu"}, {"ussd", "ussd"},
                {"tarif", "tarif"}, {"networkCategory", "networkCategory"}, {"network", "network"},
                {"serviceCategory", "serviceCategory"}, {"service", "service"}, {"contact", "contact"},
                {"daqiqaCategory", "daqiqaCategory"}, {"daqiqa", "daqiqa"}, {"smsCategory", "smsCategory"},
                {"sms", "sms"}, {"stock", "aksiya"}, {"adds", "adds"}};
        for (String[] table : tables) {
            // Every local table must hold exactly as many rows as the server sent for it.
            assertEquals(table[0], server.rows(table[1]), count("SELECT COUNT(*) FROM " + table[0]));
        }
        // The server's data version is kept in the databaseVersion table.
        assertEquals(server.version(), count("SELECT version FROM databaseVersion"));
        assertTrue(AppPrefs.getInstance(null).prefs.getBoolean("dataApi", false));
    }

    @Test
    public void laterStartPostsPushTokenWaitsTwoSecondsAndOpensLanguageScreen() throws Exception {
        firstStart();
        // The row count before the second start; it must be unchanged afterwards, so a later start
        // adds no rows.
        int operators = count("SELECT COUNT(*) FROM operator");

        Activity splash = startSplash();
        waitUntil(() -> !server.pushTokens().isEmpty());
        // The posted token must match the app's token exactly.
        assertEquals(List.of("AGsuy134DJt78gIWikas5a162u3ryweyr8923rkjdfie"), server.pushTokens());
        // At 1900 ms nothing has started yet; 100 ms more reaches the two-second wait and the
        // language screen opens.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(LangActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(operators, count("SELECT COUNT(*) FROM operator"));
    }

    @Test
    public void offlineStartClosesWithToastUntilDataIsLoaded() throws Exception {
        // The current network info is kept so it can be restored after the offline part.
        NetworkInfo wifi = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        Activity splash = startSplash();
        // Offline with no data loaded: a toast, the splash finishes and no next screen is started.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(ShadowToast.showedToast("Ma'lumotlarni yuklash uchun internetni yoqing!"));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // With data loaded once while online, a second offline start passes without the toast and
        // opens the language screen.
        shadowOf(connectivity()).setActiveNetworkInfo(wifi);
        firstStart();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        ShadowToast.reset();
        splash = startSplash();
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(ShadowToast.showedToast("Ma'lumotlarni yuklash uchun internetni yoqing!"));
        assertEquals(LangActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRequestToastsTheErrorAndClosesSplash() throws Exception {
        // With the server stopped, the splash toasts both the connection error and a general retry
        // message, and dataApi stays unset.
        server.stop();
        Activity splash = startSplash();
        waitUntil(splash::isFinishing);

        assertTrue(ShadowToast.showedToast("Failed to connect to /127.0.0.1:" + URI.create(server.url()).getPort()));
        assertTrue(ShadowToast.showedToast("Xatolik yuz berdi qaytadan urunib ko'ring."));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(AppPrefs.getInstance(null).prefs.getBoolean("dataApi", false));
    }

    @Test
    public void failedStockOrBannerRequestToastsTheErrorAndClosesSplash() throws Exception {
        // Each path is made to fail in turn; either failure must toast the error and stop the
        // start.
        for (String path : new String[]{"/api/aksiya", "/api/adds"}) {
            failRequestsTo(path);
            Activity splash = startSplash();
            waitUntil(splash::isFinishing);

            assertTrue(path, ShadowToast.showedToast("offline"));
            assertNull(shadowOf(splash).getNextStartedActivity());
            ShadowToast.reset();
        }
    }

    @Test
    public void databaseCopyThatCannotBeWrittenStopsTheStart() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The path points below a regular file, so no database directory can be made there, and
        // checkDatabaseExists must end with an Error.
        DatabaseHelper.databasesPath = File.createTempFile("ussd", "").getPath() + "/";

        assertThrows(Error.class, helper::checkDatabaseExists);
    }
}
