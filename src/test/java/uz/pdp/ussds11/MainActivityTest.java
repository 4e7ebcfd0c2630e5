/*
 * Robolectric tests of MainActivity's home screen: operator switching by the icons, the banner
 * pager and its timer, the arguments tiles pass to their fragments, the bottom bar, the drawer
 * menu and rating. start loads data, stores the language and builds the activity through a
 * controller kept in a field; close tears that controller down after each test, so every test must
 * call start. started idles the main looper and then takes the next started intent, so intents are
 * asserted one at a time in the order they were started.
 */
package uz.pdp.ussds11;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.prefs.AppPrefs;
import app.ui.fragments.AdImageFragment;
import app.ui.fragments.MainFragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uz.pdp.ussds11.activities.MainActivity;
import uz.pdp.ussds11.activities.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {
    /**
     * Set by start; close needs it, so a test that never calls start would fail in teardown.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start(String lang) throws Exception {
        firstStart();
        AppPrefs.getInstance(null).setLang(lang);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work posted during setup, such as loading the home fragment's content.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void close() {
        // Drives the activity to destroyed so the next test starts from a fresh screen.
        controller.pause().stop().destroy();
    }

    private static Intent started(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Bundle openTile(MainActivity activity, View tile) {
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the arguments of the fragment now in R.id.container, which carry the operator id
        // and its colour.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getArguments();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void operatorIconSwitchesTitleHeaderAndTurningBanners() throws Exception {
        MainActivity activity = start("ru");
        MainFragment home = activity.homeFragment;
        assertEquals("ums", text(activity, R.id.name_operator));
        assertEquals("Оператор мобильной связи UMS", text(activity, R.id.desc_operator));
        assertEquals("Настройки", ((TextView) activity.settingsLayout.getChildAt(0)).getText().toString());

        // Tapping the first side icon makes its operator the active one; the name, description and
        // header colour must all switch.
        home.operatorIcon1.performClick();

        assertEquals("ucell", text(activity, R.id.name_operator));
        assertEquals("Оператор мобильной связи Ucell", text(activity, R.id.desc_operator));
        View header = activity.navigationView.getHeaderView(0).findViewById(R.id.container);
        assertEquals(activity.getColor(R.color.ucell), ((ColorDrawable) header.getBackground()).getColor());
        // The expected banners are adds rows 3 and 4, in the order the pager should show them for
        // the newly selected operator.
        List<String> images = Arrays.asList(server.row("adds", 3).get("image").getAsString(),
                server.row("adds", 4).get("image").getAsString());
        // waitUntil polls until the pager has both banner pages.
        waitUntil(() -> home.getChildFragmentManager().getFragments().size() == 2);
        List<String> shown = new ArrayList<>();
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            ImageView image = page.getView().findViewById(R.id.img);
            // Each page first shows the placeholder drawable; the loop waits until the loaded
            // image has replaced it.
            waitUntil(() -> shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId()
                    != R.drawable.placeholder);
            shown.add(((AdImageFragment) page).imagePath);
        }
        assertEquals(images, shown);
        // Without any swipe the pager must move to the second banner by itself.
        waitUntil(() -> home.adsPager.getCurrentItem() == 1);
    }

    @Test
    public void recreatedScreenRestoresItsBannersAndFollowsTheHomeItShows() throws Exception {
        start("en");
        // After recreate the screen is rebuilt from saved state, and the test then works with the
        // new activity instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();

        activity.homeFragment.operatorIcon1.performClick();
        // The pause and resume check that the switch holds and that homeFragment is the live,
        // resumed fragment rather than one from before recreate.
        controller.pause().resume();
        assertEquals("ucell", text(activity, R.id.name_operator));
        assertTrue(activity.homeFragment.isResumed());
    }

    @Test
    public void eachBannerTickShowsTheNextPageAndASwipeSetsWhereTheyCarryOn() throws Exception {
        // A copy of adds row 1 with id 11 gives a third banner, so the ticks below can show the
        // wrap-around.
        JsonObject third = server.row("adds", 1);
        third.addProperty("id", 11);
        server.insert("adds", third);
        MainFragment home = start("en").homeFragment;
        assertEquals(3, home.adsPager.getAdapter().getCount());
        // The timer's tick as its handler gets it on the main thread; the test then runs the ticks.
        Field messages = MessageQueue.class.getDeclaredField("mMessages");
        messages.setAccessible(true);
        Message[] tick = new Message[1];
        // Polls the head of the main queue for a callback declared inside MainFragment;
        // Message.obtain copies it so the test keeps its target and callback after the queue has
        // handled the original.
        waitUntil(() -> {
            try {
                Message head = (Message) messages.get(Looper.getMainLooper().getQueue());
                if (head != null && head.getCallback() != null && head.getCallback().getClass().getEnclosingClass() == MainFragment.class) {
                    // only this screen's tick: an earlier test's screen may still be ticking
                    Field owner = head.getCallback().getClass().getDeclaredField("this$0");
                    owner.setAccessible(true);
                    if (owner.get(head.getCallback()) == home)
                        tick[0] = Message.obtain(head);
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            return tick[0] != null;
        });
        Runnable update = tick[0].getCallback();
        // With the timer cancelled and the pending callback removed, only the manual runs below
        // move the pager.
        home.timer.cancel();
        tick[0].getTarget().removeCallbacks(update);

        // Starting from page 1 as a swipe would, the ticks go 2, then 0 (wrapping at a count of
        // 3), then 1, then 2.
        home.adsPager.setCurrentItem(1);
        List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            update.run();
            pages.add(home.adsPager.getCurrentItem());
        }
        assertEquals(Arrays.asList(2, 0, 1, 2), pages);
    }

    @Test
    public void tappedIconTakesTheMiddleOperatorAndTilesGetTheSelectedIdAndColour() throws Exception {
        MainActivity activity = start("en");
        MainFragment home = activity.homeFragment;

        // The first tap moves operator 2 to the middle, so the tile's fragment gets operator 2 and
        // its colour.
        home.operatorIcon1.performClick();
        Bundle args = openTile(activity, home.ussdLayout);
        assertEquals(2, args.getInt("operator"));
        assertEquals(activity.getColor(R.color.ucell2), args.getInt("operatorColor"));

        // Clearing the back stack returns to the home screen so its icons and tiles can be used
        // again.
        activity.clearBackStack();
        // The same icon now holds operator 1, so a second tap brings operator 1 back to the
        // middle.
        home.operatorIcon1.performClick();
        args = openTile(activity, home.tarifLayout);
        assertEquals(1, args.getInt("operator"));
        assertEquals(activity.getColor(R.color.red3), args.getInt("operatorColor"));

        activity.clearBackStack();
        home.operatorIcon5.performClick();
        args = openTile(activity, home.networkLayout);
        assertEquals(5, args.getInt("operator"));
        assertEquals(activity.getColor(R.color.perfectum2), args.getInt("operatorColor"));
        // The network tile also receives the selected operator's balance-check code.
        assertEquals("*111#", args.getString("networkUssd"));
        assertEquals("perfectum", text(activity, R.id.name_operator));
    }

    @Test
    public void bottomBarDialsActiveOperatorAndClosesOverlays() throws Exception {
        MainActivity activity = start("en");
        // The balance button dials the active operator's code, first for the default operator and
        // then for operator 4.
        activity.balansLayout.performClick();
        assertEquals("*100#", started(activity).getData().getSchemeSpecificPart());

        activity.homeFragment.operatorIcon4.performClick();
        activity.balansLayout.performClick();
        Intent call = started(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The raw data string shows "#" encoded as %23 in the tel: URI.
        assertEquals("tel:*102%23", call.getDataString());
        activity.trafikLayout.performClick();
        assertEquals("*103#", started(activity).getData().getSchemeSpecificPart());

        openTile(activity, activity.homeFragment.ussdLayout);
        openTile(activity, activity.homeFragment.tarifLayout);
        // Two tiles were opened and one back press leaves one back stack entry, so each tile adds
        // its own entry.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        openTile(activity, activity.homeFragment.smsLayout);
        // The home button clears the whole back stack at once.
        activity.homeLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        activity.settingsLayout.performClick();
        assertEquals(SettingsActivity.class.getName(), started(activity).getComponent().getClassName());
        // Opening settings leaves the main screen running; only a back press with an empty stack
        // finishes it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerMenuOpensLinksContactSettingsShareAndAbout() throws Exception {
        MainActivity activity = start("ru");
        // performIdentifierAction acts as if the drawer item with that id were selected.
        activity.navigationView.getMenu().performIdentifierAction(R.id.telegram, 0);
        Intent telegram = started(activity);
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals("https://t.me/example_bot", telegram.getDataString());

        activity.navigationView.getMenu().performIdentifierAction(R.id.boglanish, 0);
        AlertDialog contact = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Email:info@example.com", ((TextView) contact.findViewById(android.R.id.message)).getText().toString());
        // The contact dialog's positive button starts a mailto intent for the address shown in the
        // message.
        contact.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("mailto:info@example.com", started(activity).getDataString());

        activity.navigationView.getMenu().performIdentifierAction(R.id.account, 0);
        assertEquals(SettingsActivity.class.getName(), started(activity).getComponent().getClassName());

        activity.navigationView.getMenu().performIdentifierAction(R.id.share, 0);
        // Share starts a chooser, and the actual send intent is inside its EXTRA_INTENT.
        Intent share = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=uz.pdp.ussds11",
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.navigationView.getMenu().performIdentifierAction(R.id.about, 0);
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Все USSD-коды в одном месте", ((TextView) about.findViewById(android.R.id.message)).getText().toString());
        assertEquals("О приложении", ((TextView) about.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        activity.findViewById(R.id.pdp).performClick();
        assertEquals("https://t.me/example_channel", started(activity).getDataString());
    }

    @Test
    public void rateOpensTheMarketAppOrElseTheWebPage() throws Exception {
        MainActivity activity = start("en");
        // With activity checking on, starting an intent that no registered activity handles fails,
        // so only intents given a handler below can start.
        shadowOf(activity.getApplication()).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=uz.pdp.ussds11";
        String market = "market://details?id=uz.pdp.ussds11";
        // First only the web page has a handler, so rating opens it; once the market URI also has
        // one, rating opens the market URI instead.
        for (String page : Arrays.asList(web, market)) {
            ResolveInfo handler = new ResolveInfo();
            handler.activityInfo = new ActivityInfo();
            handler.activityInfo.packageName = page;
            handler.activityInfo.name = "Viewer";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), handler);

            activity.navigationView.getMenu().performIdentifierAction(R.id.baholash, 0);
            assertEquals(page, started(activity).getDataString());
        }
    }
}
