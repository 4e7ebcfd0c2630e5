/*
 * Builds a tabbed screen of USSD services for one operator, in a mode chosen by the "url"
 * argument: "sms", "minut", or any other value for general services. onCreateView reads the
 * operator, color and position from the arguments and restyles the activity's shared toolbar. It
 * then queries the mode's category table and, for each category, that category's items. Each
 * category with at least one item becomes one ServiceListAdapter page in pageList, and categories
 * without items are dropped from categoryList, so both lists stay index-aligned for
 * ServicePagerAdapter and the info dialog. onCreate must run first because it fills
 * tabBackgrounds, which onCreateView indexes by position.
 */
package app.ui.fragments;

import app.adapters.ServiceListAdapter;
import app.adapters.ServicePagerAdapter;
import app.database.DatabaseManager;
import app.prefs.AppPrefs;
import app.utils.UssdDialer;
import app.utils.CursorUtils;

import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import uz.pdp.ussds11.R;
import uz.pdp.ussds11.activities.MainActivity;
import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.models.ServicePagerData;

public class ServiceTabsFragment extends Fragment {
    /**
     * Shared DatabaseManager singleton, taken from its static instance field in onCreateView.
     */
    public DatabaseManager database;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Button telButton;
    /**
     * Tab-strip background drawables filled in onCreate. The index is the "position" argument, so
     * the list holds entries for positions 0 to 4.
     */
    public ArrayList<Integer> tabBackgrounds = new ArrayList<>();
    /**
     * Built in onCreateView. The info icon handler reads its categoryList to find the selected
     * tab's text.
     */
    public ServicePagerAdapter pagerAdapter;
    /**
     * Holds one list adapter per non-empty category. It is a field that outlives the view, so it
     * is cleared before each rebuild.
     */
    public ArrayList<ServiceListAdapter> pageList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        // Language code from preferences, captured once here; the info dialog uses it when it
        // picks a category's info text.
        String language = AppPrefs.getInstance(getContext()).getLang();

        telButton = view.findViewById(R.id.tel);
        viewPager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tab);
        // The tabs take their titles and count from the pager's adapter once that adapter is set
        // further down.
        tabLayout.setupWithViewPager(viewPager);

        database = DatabaseManager.instance;


        // Bundle.getInt returns 0 for a missing key, so an absent color, position or operator
        // arrives as 0. A missing "url" gives null, and the equals calls below then throw.
        String url = getArguments().getString("url");
        Integer operatorColor = getArguments().getInt("operatorColor");
        Integer position = getArguments().getInt("position");
        Integer operator = getArguments().getInt("operator");

        // The button background is a rounded rectangle filled with the operator color, with a
        // corner radius of 10 pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(operatorColor);
        gradientDrawable.setCornerRadius(10);
        telButton.setBackground(gradientDrawable);
        // In minute mode the balance button is hidden for position 4. The else-branch further down
        // hides it for every mode other than sms and minut.
        if (url.equals("minut") && position == 4) {
            telButton.setVisibility(View.GONE);
        }
        // Tapping dials the USSD string passed in the arguments as "smsQoldiq" in sms mode or
        // "daqiqaQoldiq" in minute mode. In other modes the tap does nothing, and the button is
        // hidden there.
        telButton.setOnClickListener(v -> {
            if (url.equals("sms")) {
                UssdDialer.dial(getContext(), getArguments().getString("smsQoldiq"));
            } else if (url.equals("minut")) {
                UssdDialer.dial(getContext(), getArguments().getString("daqiqaQoldiq"));
            }
        });
        // The toolbar belongs to the activity. The title, icon and listener set here stay in place
        // until onDestroy asks MainActivity to set it up again.
        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        String title;
        if (url.equals("sms")) {
            title = "SMS";
            telButton.setText(getResources().getString(R.string.sms_qoldig_ini_tekshirish));
        } else if (url.equals("minut")) {
            title = getResources().getString(R.string.daqiqa);
            telButton.setText(getResources().getString(R.string.daqiqa_to_plami_n_qoldig_ini_tekshirish));
        } else {
            title = getResources().getString(R.string.xizmatlar);
            telButton.setVisibility(View.GONE);
        }
        toolbar.setTitle(title);
        // The getDrawable overload that takes a theme exists from API 21; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()));
        } else {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        }
        // The back arrow pops the fragment back stack, which returns to the previous screen.
        toolbar.setNavigationOnClickListener(v -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
        ((MainActivity) getActivity()).hideNewsIcon();
        ((MainActivity) getActivity()).showInfoIcon();
        ((MainActivity) getActivity()).infoIcon.setOnClickListener(v -> {

            // The info text comes from the category at the selected tab index. This matches only
            // because categoryList lost its empty categories exactly as pageList skipped them.
            // With no tab selected the index is -1, get throws, and the catch leaves the tap
            // without a dialog.
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("INFO");
                builder.setMessage(pagerAdapter.categoryList.get(tabLayout.getSelectedTabPosition()).getInfoByLang(language));
                builder.setNegativeButton(getResources().getString(R.string.orqaga), null);
                builder.show();
            } catch (Exception ed) {

            }
        });
        // The current item is read before any adapter is set, from the freshly inflated pager.
        int currentPage = viewPager.getCurrentItem();
        // Because pageList outlives the view, a recreated view would otherwise append a second
        // copy of every page.
        pageList.clear();
        ArrayList<ServiceData> categoryList;
        // The three branches differ only in their tables: smsCategory/sms, daqiqaCategory/daqiqa
        // and serviceCategory/service.
        if (url.equals("sms")) {
            ArrayList<ServiceData> categories = new ArrayList<>();
            // Category rows for the operator come in the order SQLite returns them. An empty
            // result leaves the loop at once and yields no tabs.
            Cursor cursor = database.database.rawQuery("SELECT * FROM smsCategory WHERE operator = " + operator, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The ServiceData constructor takes id, the three names, the three info texts,
                // orderId and operator, in this order.
                categories.add(new ServiceData(CursorUtils.getInt(cursor, "id"),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("nameRu")),
                        cursor.getString(cursor.getColumnIndex("nameKr")),
                        cursor.getString(cursor.getColumnIndex("info")),
                        cursor.getString(cursor.getColumnIndex("infoRu")),
                        cursor.getString(cursor.getColumnIndex("infoKr")),
                        CursorUtils.getInt(cursor, "orderId"),
                        CursorUtils.getInt(cursor, "operator")));
                cursor.moveToNext();
            }
            cursor.close();
            // Empty categories are removed from this copy, while the loop walks the unchanged
            // original, so removals never disturb the iteration.
            categoryList = new ArrayList<>(categories);
            // one page per category that has entries
            for (ServiceData category : categories) {
                ArrayList<ServicePagerData> items = new ArrayList<>();
                // Loads the items of this category. orderId is turned into a String before it is
                // passed to ServicePagerData.
                Cursor itemCursor = database.database.rawQuery("SELECT * FROM sms where category=" + category.getId(), null);
                itemCursor.moveToFirst();
                while (!itemCursor.isAfterLast()) {
                    items.add(new ServicePagerData(CursorUtils.getInt(itemCursor, "id"),
                            itemCursor.getString(itemCursor.getColumnIndex("description")),
                            itemCursor.getString(itemCursor.getColumnIndex("descriptionRu")),
                            itemCursor.getString(itemCursor.getColumnIndex("descriptionKr")),
                            itemCursor.getString(itemCursor.getColumnIndex("name")),
                            itemCursor.getString(itemCursor.getColumnIndex("nameRu")),
                            itemCursor.getString(itemCursor.getColumnIndex("nameKr")),
                            itemCursor.getString(itemCursor.getColumnIndex("ussdCode")),
                            "" + itemCursor.getInt(itemCursor.getColumnIndex("orderId")),
                            CursorUtils.getInt(itemCursor, "operator"),
                            CursorUtils.getInt(itemCursor, "category")));
                    itemCursor.moveToNext();
                }
                itemCursor.close();
                ArrayList<ServicePagerData> pageItems = new ArrayList<>(items);
                // Example: categories A with 3 items, B with 0 and C with 2 give pageList [A, C]
                // and categoryList [A, C], so page i and tab title i describe the same category.
                if (!pageItems.isEmpty()) {
                    pageList.add(new ServiceListAdapter(pageItems, operatorColor, position, url));
                } else {
                    categoryList.remove(category);
                }
            }

        } else if (url.equals("minut")) {
            ArrayList<ServiceData> categories = new ArrayList<>();
            Cursor cursor = database.database.rawQuery("SELECT * FROM daqiqaCategory WHERE operator = " + operator, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                categories.add(new ServiceData(CursorUtils.getInt(cursor, "id"),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("nameRu")),
                        cursor.getString(cursor.getColumnIndex("nameKr")),
                        cursor.getString(cursor.getColumnIndex("info")),
                        cursor.getString(cursor.getColumnIndex("infoRu")),
                        cursor.getString(cursor.getColumnIndex("infoKr")),
                        CursorUtils.getInt(cursor, "orderId"),
                        CursorUtils.getInt(cursor, "operator")));
                cursor.moveToNext();
            }
            cursor.close();
            categoryList = new ArrayList<>(categories);
            for (ServiceData category : categories) {
                ArrayList<ServicePagerData> items = new ArrayList<>();
                // Same steps as the sms branch, reading the minute tables instead.
                Cursor itemCursor = database.database.rawQuery("SELECT * FROM daqiqa where category=" + category.getId(), null);
                itemCursor.moveToFirst();
                while (!itemCursor.isAfterLast()) {
                    items.add(new ServicePagerData(CursorUtils.getInt(itemCursor, "id"),
                            itemCursor.getString(itemCursor.getColumnIndex("description")),
                            itemCursor.getString(itemCursor.getColumnIndex("descriptionRu")),
                            itemCursor.getString(itemCursor.getColumnIndex("descriptionKr")),
                            itemCursor.getString(itemCursor.getColumnIndex("name")),
                            itemCursor.getString(itemCursor.getColumnIndex("nameRu")),
                            itemCursor.getString(itemCursor.getColumnIndex("nameKr")),
                            itemCursor.getString(itemCursor.getColumnIndex("ussdCode")),
                            "" + itemCursor.getInt(itemCursor.getColumnIndex("orderId")),
                            CursorUtils.getInt(itemCursor, "operator"),
                            CursorUtils.getInt(itemCursor, "category")));
                    itemCursor.moveToNext();
                }
                itemCursor.close();
                ArrayList<ServicePagerData> pageItems = new ArrayList<>(items);
                if (!pageItems.isEmpty()) {
                    pageList.add(new ServiceListAdapter(pageItems, operatorColor, position, url));
                } else {
                    categoryList.remove(category);
                }
            }
        } else {
            ArrayList<ServiceData> categories = new ArrayList<>();
            Cursor cursor = database.database.rawQuery("SELECT * FROM serviceCategory WHERE operator = " + operator, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                categories.add(new ServiceData(CursorUtils.getInt(cursor, "id"),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("nameRu")),
                        cursor.getString(cursor.getColumnIndex("nameKr")),
                        cursor.getString(cursor.getColumnIndex("info")),
                        cursor.getString(cursor.getColumnIndex("infoRu")),
                        cursor.getString(cursor.getColumnIndex("infoKr")),
                        CursorUtils.getInt(cursor, "orderId"),
                        CursorUtils.getInt(cursor, "operator")));
                cursor.moveToNext();
            }
            cursor.close();
            categoryList = new ArrayList<>(categories);
            for (ServiceData category : categories) {
                ArrayList<ServicePagerData> items = new ArrayList<>();
                // This branch passes the category id as a bound query argument rather than
                // appending it to the SQL text.
                Cursor itemCursor = database.database.rawQuery("SELECT * FROM service WHERE category = ?", new String[]{"" + category.getId()});
                itemCursor.moveToFirst();
                while (!itemCursor.isAfterLast()) {
                    items.add(new ServicePagerData(CursorUtils.getInt(itemCursor, "id"),
                            itemCursor.getString(itemCursor.getColumnIndex("description")),
                            itemCursor.getString(itemCursor.getColumnIndex("descriptionRu")),
                            itemCursor.getString(itemCursor.getColumnIndex("descriptionKr")),
                            itemCursor.getString(itemCursor.getColumnIndex("name")),
                            itemCursor.getString(itemCursor.getColumnIndex("nameRu")),
                            itemCursor.getString(itemCursor.getColumnIndex("nameKr")),
                            itemCursor.getString(itemCursor.getColumnIndex("ussdCode")),
                            "" + itemCursor.getInt(itemCursor.getColumnIndex("orderId")),
                            CursorUtils.getInt(itemCursor, "operator"),
                            CursorUtils.getInt(itemCursor, "category")));
                    itemCursor.moveToNext();
                }
                itemCursor.close();
                ArrayList<ServicePagerData> pageItems = new ArrayList<>(items);
                if (!pageItems.isEmpty()) {
                    pageList.add(new ServiceListAdapter(pageItems, operatorColor, position, url));
                } else {
                    categoryList.remove(category);
                }
            }
        }

        if (viewPager != null) {
            // The pager receives the page adapters and the filtered categories together, and the
            // two lists must have equal length and the same order.
            pagerAdapter = new ServicePagerAdapter(getContext(), getChildFragmentManager(), pageList, categoryList);
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            // Restores the page index read earlier when the adapter's count is at least that
            // index.
            if (pagerAdapter.getCount() >= currentPage) {
                viewPager.setCurrentItem(currentPage);
            }
        }


        // The indicator and the tab text in both normal and selected states use the operator
        // color.
        tabLayout.setSelectedTabIndicatorColor(operatorColor);
        tabLayout.setTabTextColors(operatorColor, operatorColor);
        // position must be between 0 and 4, the range that onCreate filled in tabBackgrounds; any
        // other value throws IndexOutOfBoundsException.
        tabLayout.setBackgroundResource(tabBackgrounds.get(position));

        // With more than three pages the tabs scroll horizontally. With three or fewer, the
        // layout's default tab mode is kept.
        if (pagerAdapter.getCount() > 3) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateView, so the list is already filled when position indexes it.
        // The order of these calls matters because the index equals position.
        tabBackgrounds.add(R.drawable.network_tab_bg);
        tabBackgrounds.add(R.drawable.network_tab_bg_ucell);
        tabBackgrounds.add(R.drawable.network_tab_bg_uzmobile);
        tabBackgrounds.add(R.drawable.network_tab_bg_beeline);
        tabBackgrounds.add(R.drawable.network_tab_bg_perfectum);
    }

    @Override
    public void onDestroy() {
        // Lets MainActivity set up the shared toolbar again after this fragment changed its title,
        // icon and navigation listener.
        super.onDestroy();
        ((MainActivity) getActivity()).setupToolbar();
    }
}
