package uz.pdp.ussds11;

import android.content.Intent;

import app.prefs.AppPrefs;

import org.junit.Test;

import uz.pdp.ussds11.activities.LangActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstStartLogsInDownloadsEverythingAndOpensLanguageScreen() throws Exception {
        Intent next = firstStart();

        assertEquals(LangActivity.class.getName(), next.getComponent().getClassName());
        // the operator reply had no body without a token: the splash logged in and kept the token
        assertEquals("Bearer " + server.token(), AppPrefs.getInstance(null).getAuthHeader());
        String[][] tables = {{"operator", "operator"}, {"news", "news"}, {"menu", "menu"}, {"ussd", "ussd"},
                {"tarif", "tarif"}, {"networkCategory", "networkCategory"}, {"network", "network"},
                {"serviceCategory", "serviceCategory"}, {"service", "service"}, {"contact", "contact"},
                {"daqiqaCategory", "daqiqaCategory"}, {"daqiqa", "daqiqa"}, {"smsCategory", "smsCategory"},
                {"sms", "sms"}, {"stock", "aksiya"}, {"adds", "adds"}};
        for (String[] table : tables) {
            assertEquals(table[0], server.rows(table[1]), count("SELECT COUNT(*) FROM " + table[0]));
        }
        assertEquals(server.version(), count("SELECT version FROM databaseVersion"));
        assertTrue(AppPrefs.getInstance(null).prefs.getBoolean("dataApi", false));
    }
}
