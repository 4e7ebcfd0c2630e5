/*
 * Builds the internet-package screen for one mobile operator, with one tab per package category.
 * onCreateView reads the operator id, colour, list position and check code from the fragment
 * arguments. It styles the check button, takes over the host activity's toolbar and info icon,
 * then loads the operator's categories and each category's packages from the shared database. Only
 * categories that have packages become tabs. onCreate must fill tabBackgrounds first, because
 * onCreateView indexes it. onDestroy gives the toolbar back to MainActivity.
 */
package app.ui.fragments;

import app.database.DatabaseManager;
import app.prefs.AppPrefs;
import app.ui.adapters.NetworkListAdapter;
import app.ui.adapters.NetworkPagerAdapter;
import app.utils.CursorUtils;
import app.utils.UssdDialer;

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
import uz.pdp.ussds11.models.NetworkPagerData;
import uz.pdp.ussds11.models.ServiceData;

public class NetworkFragment extends Fragment {

    /**
     * One list adapter per category that has at least one package, in query order; it is cleared
     * and rebuilt on every onCreateView and stays index-aligned with the category list handed to
     * the pager adapter.
     */
    public ArrayList<NetworkListAdapter> pages = new ArrayList<>();
    /**
     * Tab-strip background drawables filled in onCreate; the "position" argument picks one, so its
     * order is significant.
     */
    public ArrayList<Integer> tabBackgrounds = new ArrayList<>();
    public NetworkPagerAdapter pagerAdapter;
    public DatabaseManager database;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Button checkNetworkButton;

    public NetworkFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_network, container, false);

        AppPrefs appPrefs = AppPrefs.getInstance(getContext());
        String lang = appPrefs.getLang();

        viewPager = rootView.findViewById(R.id.pager);
        tabLayout = rootView.findViewById(R.id.tab);
        // The tabs are linked before any adapter exists; TabLayout then follows adapter changes
        // and fills its tabs once setAdapter runs further down.
        tabLayout.setupWithViewPager(viewPager);

        database = DatabaseManager.instance;

        // Bundle.getInt returns 0 for a missing key and getString returns null, so the caller must
        // put all four keys in the arguments.
        final Integer operatorColor = getArguments().getInt("operatorColor");

        final Integer operatorId = getArguments().getInt("operator");
        final Integer position = getArguments().getInt("position");
        final String networkUssd = getArguments().getString("networkUssd");

        checkNetworkButton = rootView.findViewById(R.id.checknetwork);
        // A rounded shape filled with the operator colour (10 px corners) replaces the button's
        // default background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(operatorColor);
        drawable.setCornerRadius(10.0f);
        checkNetworkButton.setBackground(drawable);
        // A tap dials the check code from the arguments.
        checkNetworkButton.setOnClickListener(v -> UssdDialer.dial(getContext(), networkUssd));

        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);

        toolbar.setTitle(getResources().getString(R.string.internet_paketlar));

        // The getDrawable overload that takes a theme exists only from API 21, so older devices
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()));
        } else {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        }

        // Back arrow pops this fragment off the activity's back stack.
        toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());

        ((MainActivity) getActivity()).hideNewsIcon();
        ((MainActivity) getActivity()).showInfoIcon();
        ((MainActivity) getActivity()).infoIcon.setOnClickListener(v -> {
            // Shows the info text of the entry at the selected tab, in the language read when the
            // view was built; with no tabs the selected position is -1, get throws, and the catch
            // leaves the tap silent.
            try {
                AlertDialog.Builder infoDialog = new AlertDialog.Builder(getContext());
                infoDialog.setTitle("INFO");
                infoDialog.setMessage(pagerAdapter.pages.get(tabLayout.getSelectedTabPosition()).getInfoByLang(lang));
                infoDialog.setNegativeButton(getResources().getString(R.string.orqaga), null);
                infoDialog.show();
            } catch (Exception ignore) {}
        });

        // network categories of this operator
        ArrayList<ServiceData> categories = new ArrayList<>();
        // Categories come back in the query's row order, which also becomes the tab order. On an
        // empty cursor isAfterLast is already true, so the loop is skipped.
        Cursor cursor = database.database.rawQuery("SELECT * FROM networkCategory where operator=" + operatorId, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Integer id = CursorUtils.getInt(cursor, "id");
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String nameRu = cursor.getString(cursor.getColumnIndex("nameRu"));
            String nameKr = cursor.getString(cursor.getColumnIndex("nameKr"));
            String info = cursor.getString(cursor.getColumnIndex("info"));
            String infoRu = cursor.getString(cursor.getColumnIndex("infoRu"));
            String infoKr = cursor.getString(cursor.getColumnIndex("infoKr"));
            Integer orderId = CursorUtils.getInt(cursor, "orderId");
            Integer operator = CursorUtils.getInt(cursor, "operator");
            categories.add(new ServiceData(id, name, nameRu, nameKr, info, infoRu, infoKr, orderId, operator));
            cursor.moveToNext();
        }
        cursor.close();
        // This is a separate copy so that empty categories can be removed while the loop below
        // still iterates categories without a ConcurrentModificationException.
        final ArrayList<ServiceData> categoryList = new ArrayList<>(categories);

        pages.clear();
        // The pager's current item is read before the new adapter is attached, so it can be
        // restored afterwards.
        int currentTab = viewPager.getCurrentItem();

        for (ServiceData serviceData : categories) {
            // networks of this category
            ArrayList<NetworkPagerData> networks = new ArrayList<>();
            // One query per category, each keyed by that category's id.
            Cursor networkCursor = database.database.rawQuery("SELECT * FROM network where category=" + serviceData.getId(), null);
            networkCursor.moveToFirst();
            while (!networkCursor.isAfterLast()) {
                Integer id = CursorUtils.getInt(networkCursor, "id");
                String name = networkCursor.getString(networkCursor.getColumnIndex("name"));
                String nameRu = networkCursor.getString(networkCursor.getColumnIndex("nameRu"));
                String nameKr = networkCursor.getString(networkCursor.getColumnIndex("nameKr"));
                String hajmi = networkCursor.getString(networkCursor.getColumnIndex("hajmi"));
                String hajmiRu = networkCursor.getString(networkCursor.getColumnIndex("hajmiRu"));
                String hajmiKr = networkCursor.getString(networkCursor.getColumnIndex("hajmiKr"));
                String price = networkCursor.getString(networkCursor.getColumnIndex("price"));
                String priceRu = networkCursor.getString(networkCursor.getColumnIndex("priceRu"));
                String priceKr = networkCursor.getString(networkCursor.getColumnIndex("priceKr"));
                String muddat = networkCursor.getString(networkCursor.getColumnIndex("muddat"));
                String muddatRu = networkCursor.getString(networkCursor.getColumnIndex("muddatRu"));
                String muddatKr = networkCursor.getString(networkCursor.getColumnIndex("muddatKr"));
                String ussdCode = networkCursor.getString(networkCursor.getColumnIndex("ussdCode"));
                // Concatenating with an empty string turns the integer into text, e.g. 3 becomes
                // "3".
                String orderId = "" + networkCursor.getInt(networkCursor.getColumnIndex("orderId"));
                String description = networkCursor.getString(networkCursor.getColumnIndex("description"));
                String descriptionRu = networkCursor.getString(networkCursor.getColumnIndex("descriptionRu"));
                String descriptionKr = networkCursor.getString(networkCursor.getColumnIndex("descriptionKr"));
                Integer operator = CursorUtils.getInt(networkCursor, "operator");
                Integer category = CursorUtils.getInt(networkCursor, "category");
                networks.add(new NetworkPagerData(id, name, nameRu, nameKr, hajmi, hajmiRu, hajmiKr, price,
                        priceRu, priceKr, muddat, muddatRu, muddatKr, ussdCode, orderId, description, descriptionRu,
                        descriptionKr, operator, category));
                networkCursor.moveToNext();
            }
            networkCursor.close();
            final ArrayList<NetworkPagerData> networkList = new ArrayList<>(networks);
            // Categories with no networks get no page and leave categoryList, so that page i and
            // category i (its title and info) stay the same category.
            if (!networkList.isEmpty()) {
                // Every package adapter gets the operator colour, so the list matches the button
                // and the tabs.
                pages.add(new NetworkListAdapter(networkList, operatorColor));
            } else {
                categoryList.remove(serviceData);
            }
        }

        // pages and categoryList have equal length here, with page i belonging to category i.
        pagerAdapter = new NetworkPagerAdapter(getContext(), getChildFragmentManager(), pages, categoryList);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        if (pagerAdapter.getCount() >= currentTab) {
            viewPager.setCurrentItem(currentTab);
        }

        // The indicator and both the normal and the selected tab text use the operator colour.
        tabLayout.setSelectedTabIndicatorColor(operatorColor);
        tabLayout.setTabTextColors(operatorColor, operatorColor);
        // Only five drawables are added in onCreate, so position must be 0 to 4.
        tabLayout.setBackgroundResource(tabBackgrounds.get(position));
        // Up to three tabs keep the default mode; from four tabs on the strip scrolls.
        if (pagerAdapter.getCount() > 3) tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the list is ready when position indexes it; the
        // add order defines which position maps to which background.
        tabBackgrounds.add(R.drawable.network_tab_bg);
        tabBackgrounds.add(R.drawable.network_tab_bg_ucell);
        tabBackgrounds.add(R.drawable.network_tab_bg_uzmobile);
        tabBackgrounds.add(R.drawable.network_tab_bg_beeline);
        tabBackgrounds.add(R.drawable.network_tab_bg_perfectum);
    }

    @Override
    public void onDestroy() {
        // Undoes the title, arrow and icon changes made in onCreateView by letting the activity
        // rebuild its toolbar.
        super.onDestroy();
        ((MainActivity) getActivity()).setupToolbar();
    }

}
