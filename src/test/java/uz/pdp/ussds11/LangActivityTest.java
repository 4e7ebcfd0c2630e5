/*
 * Robolectric test of the first-run language choice: each of LangActivity's three buttons stores a
 * language code, starts SignActivity and finishes the screen. The buttons map uz to "en", ru to
 * "ru" and kr to "uz". After these choices, a launcher start of SplashActivity goes to
 * MainActivity once its two-second wait has passed.
 */
package uz.pdp.ussds11;

import android.app.Activity;
import android.content.Intent;

import app.prefs.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import uz.pdp.ussds11.activities.LangActivity;
import uz.pdp.ussds11.activities.MainActivity;
import uz.pdp.ussds11.activities.SignActivity;
import uz.pdp.ussds11.activities.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LangActivityTest extends AppTestBase {

    @Test
    public void eachButtonStoresItsLanguageAndOpensOperatorScreenAndLaterStartsSkipIt() throws Exception {
        // firstStart's returned intent is reused to start LangActivity the same way for every
        // button.
        Intent lang = firstStart();
        int[] buttons = {R.id.uz, R.id.ru, R.id.kr};
        String[] langs = {"en", "ru", "uz"};
        for (int i = 0; i < buttons.length; i++) {
            Activity activity = Robolectric.buildActivity(LangActivity.class, lang).setup().get();
            activity.findViewById(buttons[i]).performClick();

            assertEquals(langs[i], AppPrefs.getInstance(null).getLang());
            assertEquals(SignActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }

        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Two seconds of looper time cover the splash screen's delay before it starts the next
        // screen.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
