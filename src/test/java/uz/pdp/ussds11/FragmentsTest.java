/*
 * Robolectric tests that open each home-screen tile of MainActivity and check what the resulting
 * fragment shows: toolbar title, list rows, tabs built per category, the call intent a tap starts
 * and the info dialog's text. Each test builds the activity through main, opens a tile with open
 * and reads rows through row, which scrolls and idles so the row's view holder exists. Tests that
 * change the server data must do so before main, because main triggers the data load. assertDialed
 * takes the next started intent off the application's queue, so dial assertions must come in the
 * order the taps happened.
 */
package uz.pdp.ussds11;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;
import app.ui.fragments.ContactFragment;
import app.ui.fragments.NetworkFragment;
import app.ui.fragments.NewsFragment;
import app.ui.fragments.ServiceTabsFragment;
import app.ui.fragments.StockFragment;
import app.ui.fragments.TarifFragment;
import app.ui.fragments.UssdFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import uz.pdp.ussds11.activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FragmentsTest extends AppTestBase {

    @Test
    public void ussdCodesOfTheOperatorDialOnTap() throws Exception {
        // The stored value "en" is the one LangActivity's uz button saves, which is why the
        // expected texts below are Latin-script Uzbek.
        MainActivity activity = main("en");
        UssdFragment fragment = open(activity, R.id.ussd);

        assertEquals("USSD kodlar", title(activity));
        // The two rows come from the test server's ussd data for the operator selected by default.
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
        View second = row(fragment.recyclerView, 1);
        assertEquals("Raqamni bilish", text(second, R.id.name));
        assertEquals("*150#", text(second, R.id.code));
        // A tap on a row starts an ACTION_CALL intent with the row's code as a tel: URI.
        second.performClick();
        assertDialed("*150#");
    }

    @Test
    public void internetPackagesTabPerCategoryDialAndShowTheTabsInfo() throws Exception {
        MainActivity activity = main("en");
        NetworkFragment fragment = open(activity, R.id.network);

        assertEquals(2, fragment.tabLayout.getTabCount());
        assertEquals("Kunlik paketlar", fragment.tabLayout.getTabAt(0).getText());
        // The second tab's page is only attached after the main looper runs the pending pager
        // work, hence the idle.
        fragment.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Oylik paketlar", fragment.tabLayout.getTabAt(1).getText());
        // The page is found by adapter identity rather than by index, so this does not depend on
        // the order of the pager's child fragments.
        View first = row(page(fragment, fragment.pagerAdapter.adapters.get(1)), 0);
        // Four fields joined with "|" in one assertion, so a failure shows the whole row at once.
        assertEquals("1500 MB paket|1500 MB|9000 so'm|30 kun", text(first, R.id.name) + "|"
                + text(first, R.id.size) + "|" + text(first, R.id.price) + "|" + text(first, R.id.period));
        first.performClick();
        assertDialed("*121#");
        // The check button dials its own code, separate from the row's code.
        fragment.checkNetworkButton.performClick();
        assertDialed("*102#");
        // The info text follows the selected tab, here the second, monthly category.
        activity.infoIcon.performClick();
        assertEquals("UMS: oylik paketlar", dialogMessage());
    }

    @Test
    public void tariffsInTheSavedLanguageWithDetailsAndCode() throws Exception {
        MainActivity activity = main("ru");
        TarifFragment fragment = open(activity, R.id.tarif);

        assertEquals("Тарифы", title(activity));
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
        View first = row(fragment.recyclerView, 0);
        assertEquals("UMS Старт", text(first, R.id.name));
        assertEquals("20 000 сум в месяц\n5 ГБ интернета, 500 минут", text(first, R.id.description));
        assertEquals("*111#", text(first, R.id.code));
        first.performClick();
        assertDialed("*111#");
    }

    @Test
    public void servicesMinutesAndSmsTabsDialAndCheckTheRest() throws Exception {
        MainActivity activity = main("en");
        // Each row gives: tile name (used only as the assertion message), toolbar title, first
        // tab's text, first row's name, the code a row tap dials, the code telButton dials or null
        // when it must be hidden, and the info dialog text.
        String[][] screens = {
                {"services", "Xizmatlar", "Foydali xizmatlar", "Kim qo'ng'iroq qildi", "*111#", null, "UMS: foydali xizmatlar"},
                {"minut", "Daqiqalar", "Kunlik daqiqalar", "100 daqiqa", "*111#", "*104#", "UMS: kunlik daqiqalar"},
                {"sms", "SMS", "Kunlik SMS", "50 SMS", "*111#", "*103#", "UMS: kunlik sms"}};
        // Tile ids are in the same order as the rows of screens.
        int[] tiles = {R.id.services, R.id.daqiqa, R.id.sms};
        for (int i = 0; i < tiles.length; i++) {
            String[] screen = screens[i];
            ServiceTabsFragment fragment = open(activity, tiles[i]);

            // The tile name is the assertion message, so a failure names the screen that broke.
            assertEquals(screen[0], screen[1], title(activity));
            assertEquals(2, fragment.tabLayout.getTabCount());
            assertEquals(screen[2], fragment.tabLayout.getTabAt(0).getText());
            View first = row(page(fragment, fragment.pagerAdapter.pages.get(0)), 0);
            assertEquals(screen[3], text(first, R.id.name));
            first.performClick();
            assertDialed(screen[4]);
            // A null code means this screen has no call button, and telButton must be GONE.
            if (screen[5] == null) {
                assertEquals(View.GONE, fragment.telButton.getVisibility());
            } else {
                fragment.telButton.performClick();
                assertDialed(screen[5]);
            }
            activity.infoIcon.performClick();
            assertEquals(screen[6], dialogMessage());
            // Back returns to the home screen so the next tile can be clicked; the idle lets the
            // fragment pop finish first.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void newsNewestFirstAndPromotions() throws Exception {
        // A copy of news row 1 with a new id and an older date is inserted before main, so it is
        // part of the load; it is expected last, which shows the list is ordered newest first.
        JsonObject older = server.row("news", 1);
        older.addProperty("id", 99);
        older.addProperty("name", "UMS: Eski");
        older.addProperty("date", "2026-11-30 10:00");
        server.insert("news", older);
        MainActivity activity = main("en");
        Fragment fragment = open(activity, R.id.news);

        assertEquals("Yangiliklar", title(activity));
        // The news tile opens a tab host, so the news list is taken from its NewsFragment child.
        RecyclerView news = child(fragment, NewsFragment.class).recyclerView;
        String[] names = {"UMS: Internet chegirma", "UMS: Yangi tarif", "UMS: Eski"};
        assertEquals(names.length, news.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(news, i), R.id.name));
        }
        // The first row carries the newest date, matching the newest-first order.
        assertEquals("2026-12-02 10:00", text(row(news, 0), R.id.date));
        ((TabLayout) fragment.getView().findViewById(R.id.tab)).getTabAt(1).select();
        // Selecting the promotions tab needs an idle before the StockFragment child and its list
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView promotions = child(fragment, StockFragment.class).recyclerView;
        assertEquals(2, promotions.getAdapter().getItemCount());
        assertEquals("Bonus internet", text(row(promotions, 1), R.id.name));
        assertEquals("UMS aksiyasi", text(row(promotions, 1), R.id.description));
    }

    @Test
    public void contactsFromTheOperatorCardCallOnTap() throws Exception {
        MainActivity activity = main("en");
        ContactFragment fragment = open(activity, R.id.operator);

        assertEquals("Operator", title(activity));
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
        View first = row(fragment.recyclerView, 0);
        assertEquals("Qo'ng'iroq markazi", text(first, R.id.name));
        first.performClick();
        assertDialed("+998712001000");
    }

    @Test
    public void emptyCategoriesGetNoTabAndTitlesAndInfoStayWithTheirCategory() throws Exception {
        // Deleting rows 1 and 2 of network and sms leaves the daily categories empty, so only the
        // monthly category may get a tab.
        for (int id : new int[]{1, 2}) {
            server.delete("network", id);
            server.delete("sms", id);
        }
        MainActivity activity = main("en");

        NetworkFragment network = open(activity, R.id.network);
        assertEquals(1, network.tabLayout.getTabCount());
        assertEquals("Oylik paketlar", network.tabLayout.getTabAt(0).getText());
        // With one tab the remaining category is at index 0, and its page must still show the
        // monthly rows.
        assertEquals("1500 MB paket", text(row(page(network, network.pagerAdapter.adapters.get(0)), 0), R.id.name));
        activity.infoIcon.performClick();
        // The info text must come from the category actually shown, not from the first category in
        // the full list.
        assertEquals("UMS: oylik paketlar", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        ServiceTabsFragment sms = open(activity, R.id.sms);
        assertEquals(1, sms.tabLayout.getTabCount());
        assertEquals("Oylik SMS", sms.tabLayout.getTabAt(0).getText());
        activity.infoIcon.performClick();
        assertEquals("UMS: oylik sms", dialogMessage());
    }

    /**
     * Shared setup: load data, store the language, grant CALL_PHONE so taps start ACTION_CALL,
     * then build MainActivity.
     */
    private MainActivity main(String lang) throws Exception {
        firstStart();
        AppPrefs.getInstance(null).setLang(lang);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Intents started while the activity was set up are dropped so assertDialed only sees
        // those that taps start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T open(MainActivity activity, int tile) {
        activity.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return (T) fragments.get(fragments.size() - 1);
    }

    /**
     * Looks through the pager's child fragments for the list bound to the given adapter; every
     * child must have a created view holding R.id.list, and no match ends the test with an
     * AssertionError.
     */
    private static RecyclerView page(Fragment pager, RecyclerView.Adapter<?> adapter) {
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            RecyclerView list = page.getView().findViewById(R.id.list);
            if (list.getAdapter() == adapter) return list;
        }
        throw new AssertionError("no page shows " + adapter);
    }

    /**
     * Returns the first child fragment of the requested type, or fails the test if there is none.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Scrolling and idling lays the row out; without it findViewHolderForAdapterPosition returns
     * null for rows not yet bound.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The screen title is read from the Toolbar with id home_bg_top.
     */
    private static String title(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.home_bg_top)).getTitle().toString();
    }

    /**
     * Reads the message view of the most recently shown dialog.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Consumes one started intent and checks it is a call to a tel: URI; the scheme-specific part
     * is compared, where "#" appears decoded.
     */
    private static void assertDialed(String code) {
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        assertEquals(code, call.getData().getSchemeSpecificPart());
    }
}
