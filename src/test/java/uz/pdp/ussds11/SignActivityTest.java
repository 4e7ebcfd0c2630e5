/*
 * Robolectric tests of the operator choice screen. The first test reaches SignActivity through
 * LangActivity with ru, then checks that the heading is in Russian and that each of the five
 * buttons stores its operator code, starts MainActivity and finishes. The operator is cleared
 * before each button, because the second test shows that a stored operator makes SignActivity go
 * straight to MainActivity and finish.
 */
package uz.pdp.ussds11;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.prefs.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uz.pdp.ussds11.activities.LangActivity;
import uz.pdp.ussds11.activities.MainActivity;
import uz.pdp.ussds11.activities.SignActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignActivityTest extends AppTestBase {

    @Test
    public void reachedFromLanguageScreenItShowsButtonsInThatLanguageAndEachStoresItsOperator() throws Exception {
        // firstStart's intent starts LangActivity, and its ru button yields the intent that opens
        // SignActivity.
        Activity lang = Robolectric.buildActivity(LangActivity.class, firstStart()).setup().get();
        lang.findViewById(R.id.ru).performClick();
        Intent sign = shadowOf(lang).getNextStartedActivity();

        int[] buttons = {R.id.ums, R.id.ucell, R.id.uzmobile, R.id.beeline, R.id.perfectum};
        // Stored codes in button order; the uzmobile button stores "ussds11".
        String[] operators = {"ums", "ucell", "ussds11", "beeline", "perfectum"};
        for (int i = 0; i < buttons.length; i++) {
            // The operator is cleared so the screen shows its buttons instead of skipping to
            // MainActivity.
            AppPrefs.getInstance(null).setOperator("");
            Activity activity = Robolectric.buildActivity(SignActivity.class, sign).setup().get();
            assertFalse(activity.isFinishing());
            // The heading is the first child of the content view's root layout.
            ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("Выберите оператора", ((TextView) layout.getChildAt(0)).getText().toString());
            activity.findViewById(buttons[i]).performClick();

            // Reads the raw "operator" preference to see exactly what the button stored.
            assertEquals(operators[i], AppPrefs.getInstance(null).prefs.getString("operator", ""));
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void withAnOperatorStoredItGoesStraightToMainScreen() {
        // This test does not call firstStart, so the prefs instance is created here with the
        // application context.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setOperator("ums");
        Activity activity = Robolectric.buildActivity(SignActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
