/*
 * Robolectric test of the language setting: MainActivity, stored in Russian, starts
 * SettingsActivity from its settings button, and the test builds SettingsActivity from that very
 * intent. The screen checks the stored language's button and shows its texts in that language.
 * Picking kr and saving stores "uz" and finishes settings. Restarting and resuming the paused main
 * screen must then show Cyrillic Uzbek texts in the description, the home tiles and the drawer
 * menu.
 */
package uz.pdp.ussds11;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.prefs.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import uz.pdp.ussds11.activities.MainActivity;
import uz.pdp.ussds11.activities.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTestBase {

    @Test
    public void savedLanguageIsCheckedAndTheChoiceChangesTheScreensTexts() throws Exception {
        firstStart();
        AppPrefs.getInstance(null).setLang("ru");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().settingsLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // The main screen is paused and stopped as it would be while covered by settings, so it
        // can be restarted later.
        main.pause().stop();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertTrue(settings.ruButton.isChecked());
        assertFalse(settings.uzButton.isChecked() || settings.krButton.isChecked());
        assertEquals("Выберите язык", ((TextView) settings.findViewById(R.id.lang_text)).getText().toString());
        assertEquals("Сохранить", settings.saveButton.getText().toString());

        settings.krButton.performClick();
        settings.saveButton.performClick();
        // The kr button stores "uz", the same mapping LangActivity uses.
        assertEquals("uz", AppPrefs.getInstance(null).getLang());
        assertTrue(settings.isFinishing());

        // restart and resume are what must refresh the main screen's texts in the new language.
        MainActivity activity = main.restart().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("UMS мобил алоқа оператори", activity.operatorDesc.getText().toString());
        assertEquals("USSD кодлар", activity.homeFragment.ussdText.getText().toString());
        assertEquals("Telegram канал", activity.navigationView.getMenu().getItem(0).getTitle().toString());
        main.pause().stop().destroy();
    }
}
