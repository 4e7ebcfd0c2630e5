package uz.pdp.ussds11;

import android.app.Activity;

import app.prefs.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uz.pdp.ussds11.activities.MainActivity;
import uz.pdp.ussds11.activities.SignActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignActivityTest extends AppTestBase {

    @Test
    public void withNoOperatorStoredItGoesStraightToMainScreen() {
        Activity activity = Robolectric.buildActivity(SignActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachButtonStoresItsOperatorAndOpensMainScreen() {
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setOperator("ums");
        int[] buttons = {R.id.ums, R.id.ucell, R.id.uzmobile, R.id.beeline, R.id.perfectum};
        String[] operators = {"ums", "ucell", "ussds11", "beeline", "perfectum"};
        for (int i = 0; i < buttons.length; i++) {
            Activity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
            assertFalse(activity.isFinishing());
            activity.findViewById(buttons[i]).performClick();

            assertEquals(operators[i], AppPrefs.getInstance(null).prefs.getString("operator", ""));
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
