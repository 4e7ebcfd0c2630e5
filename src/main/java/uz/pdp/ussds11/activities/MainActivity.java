/*
 * Hosts the home screen. It reads the operators and the first menu row from the shared
 * DatabaseManager opened at application start, shows MainFragment in the container, and lets a
 * drawer, a bottom bar and toolbar icons act on the operator that fragment currently shows. Click
 * handlers read homeFragment.position or operatorId and use them to index the lists built in
 * onCreate, so those lists must keep the same operator order. Overlay screens are added on top of
 * the container with back-stack entries, which back presses and clearBackStack pop. onResume
 * re-applies the saved language and refreshes the header text and drawer titles.
 */
package uz.pdp.ussds11.activities;

import com.bumptech.glide.Glide;
import app.utils.UssdDialer;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.navigation.NavigationView;

import app.database.DatabaseManager;
import app.prefs.AppPrefs;
import app.ui.fragments.ContactFragment;
import app.ui.fragments.MainFragment;
import app.ui.fragments.NewsTabsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uz.pdp.ussds11.R;
import uz.pdp.ussds11.models.OperatorData;
import uz.pdp.ussds11.models.api.MenuItem;
import uz.pdp.ussds11.service.CheckDbService;

public class MainActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * Header labels for the current operator, filled by onResume and updateHeader.
     */
    public TextView operatorName, operatorDesc;
    /**
     * Holds five colors after onCreate, so only positions 0 to 4 have a color.
     */
    public ArrayList<Integer> operatorColors = new ArrayList<>();

    /**
     * Used to build the store links for the share and rating drawer items.
     */
    public String packageName = "uz.pdp.ussds11";
    /**
     * A copy of database.getOperators(); onResume and updateHeader search it by id and fall back
     * to its first element.
     */
    public ArrayList<OperatorData> operators = new ArrayList<>();
    /**
     * Holds at most one item, the first row of the menu table, and the drawer handlers read only
     * index 0.
     */
    public ArrayList<MenuItem> menuItems = new ArrayList<>();
    public ImageView newsIcon, infoIcon;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public ArrayList<String> balances = new ArrayList<>();
    public ArrayList<String> networkUssds = new ArrayList<>();

    public ConstraintLayout trafikLayout, homeLayout, balansLayout, settingsLayout;
    public ConstraintLayout operatorLayout;
    /**
     * The handlers read its position, operatorId and headLogo when clicked; it is assigned in
     * onCreate before any click can fire.
     */
    public MainFragment homeFragment;


    /**
     * The shared manager created in UssdApplication.onCreate; its database field is the readable
     * database opened there.
     */
    public DatabaseManager database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Colors are looked up by position, from both the pager's current index and
        // homeFragment.position, so this order must match the operator order those
        // positions use.
        operatorColors.add(getResources().getColor(R.color.red3));
        operatorColors.add(getResources().getColor(R.color.ucell));
        operatorColors.add(getResources().getColor(R.color.uzmobile));
        operatorColors.add(getResources().getColor(R.color.beeline));
        operatorColors.add(getResources().getColor(R.color.perfectum2));

        // Before setContentView, so the inflated layout uses the saved language.
        applyLocale();
        setContentView(R.layout.activity_main);

        // CALL_PHONE is requested only when it is not yet granted, with request code 1. This class
        // does not override the permission result callback, so the answer is not checked here.
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CALL_PHONE);
        }
        if (permissions.size() != 0) {
            ActivityCompat.requestPermissions(
                    this,
                    permissions.toArray(new String[permissions.size()]),
                    1);
        }
        // Enqueues CheckDbService to run once a network connection is available. Each onCreate
        // enqueues a new request, including when the activity is recreated.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CheckDbService.class)
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance(this).enqueue(request);
        navigationView = findViewById(R.id.navigation);


        database = DatabaseManager.instance;

        operatorName = findViewById(R.id.name_operator);
        operatorDesc = findViewById(R.id.desc_operator);
        toolbar = findViewById(R.id.home_bg_top);
        // Must come before getSupportActionBar, which returns the toolbar set here.
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.bars);
        ab.setTitle("");
        // The up button shows the bars icon, and onOptionsItemSelected opens the drawer for it.
        ab.setDisplayHomeAsUpEnabled(true);

        drawerLayout = findViewById(R.id.drawer_layout);
        // A null tint list keeps each drawer icon in its own colors.
        navigationView.setItemIconTintList(null);

        // Only the first row of the menu table is read
        ArrayList<MenuItem> items = new ArrayList<>();
        Cursor cursor = database.database.rawQuery("SELECT * FROM menu", null);
        // On an empty table moveToFirst leaves the cursor after the last row, so no item is added
        // and menuItems ends up empty.
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            Integer menuId = cursor.getInt(cursor.getColumnIndex("id"));
            String botUrl = cursor.getString(cursor.getColumnIndex("botUrl"));
            String email = cursor.getString(cursor.getColumnIndex("email"));
            String info = cursor.getString(cursor.getColumnIndex("info"));
            String infoRu = cursor.getString(cursor.getColumnIndex("infoRu"));
            String infoKr = cursor.getString(cursor.getColumnIndex("infoKr"));
            items.add(new MenuItem(menuId, botUrl, email, info, infoRu, infoKr));
        }
        cursor.close();
        menuItems = new ArrayList<>(items);

        // Returning true marks the item as selected. The drawer closes after every item, including
        // one whose handler threw.
        navigationView.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();

            if (id == R.id.share) {
                ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setChooserTitle(getResources().getString(R.string.share))
                        .setText("http://play.google.com/store/apps/details?id=" + packageName)
                        .startChooser();
            } else if (id == R.id.baholash) {
                // Tries the store app's market URI first. If no app handles it,
                // ActivityNotFoundException falls back to the web page for the same package.
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the history once the user leaves it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {

                    startActivity(goToMarket);

                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
            } else if (id == R.id.account) {
                // Pops the overlays before opening settings, with the same extras as the
                // bottom-bar settings button.
                clearBackStack();
                Intent settings = new Intent(MainActivity.this, SettingsActivity.class);
                settings.putExtra("update", true);
                settings.putExtra("account", false);
                startActivity(settings);
            } else {
                // The three items below read menuItems.get(0). With an empty list that call
                // throws, the catch swallows it, and the item only closes the drawer.
                try {
                    if (id == R.id.telegram) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(menuItems.get(0) != null ? menuItems.get(0).getBotUrl() : ""));
                        startActivity(intent);
                    } else if (id == R.id.boglanish) {
                        AlertDialog.Builder b = new AlertDialog.Builder(this);
                        b.setTitle(getResources().getString(R.string.boglanish));
                        String email = "Email:";
                        // The address follows "Email:" with no space between them.
                        email += menuItems.get(0) != null ? menuItems.get(0).getEmail() : "";
                        b.setMessage(email);
                        b.setNegativeButton(getResources().getString(R.string.orqaga), null);
                        // The positive button opens a mailto URI for the same address.
                        b.setPositiveButton(getResources().getString(R.string.send_message), (dialog, which) -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("mailto:" + (menuItems.get(0) != null ? menuItems.get(0).getEmail() : "")));
                            startActivity(intent);
                        });
                        b.show();
                    } else if (id == R.id.about) {
                        AlertDialog.Builder b = new AlertDialog.Builder(this);
                        b.setTitle(getResources().getString(R.string.about));
                        // Starts from the English text. A saved "ru" switches to infoRu and a
                        // saved "uz" switches to infoKr, but only when that text is non-null; for
                        // example "uz" with a null infoKr keeps the English text.
                        String info = menuItems.get(0) != null ? menuItems.get(0).getInfo() : "";
                        if (AppPrefs.getInstance(this).getLang().equals("ru") && menuItems.get(0).getInfoRu() != null) {
                            info = menuItems.get(0).getInfoRu();
                        }
                        if (AppPrefs.getInstance(this).getLang().equals("uz") && menuItems.get(0).getInfoKr() != null) {
                            info = menuItems.get(0).getInfoKr();
                        }
                        b.setMessage(info);
                        b.setNegativeButton(getResources().getString(R.string.orqaga), null);
                        b.show();
                    }
                } catch (Exception ignored) {
                }
            }
            drawerLayout.closeDrawers();
            return true;
        });

        // Closes the drawer first, then opens a fixed Telegram channel link.
        findViewById(R.id.pdp).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            Intent telegram = new Intent(Intent.ACTION_VIEW);
            telegram.setData(Uri.parse("https://t.me/example_channel"));
            startActivity(telegram);
        });


        newsIcon = findViewById(R.id.news);


        infoIcon = findViewById(R.id.info);


        // balances and networkUssds are parallel lists in getOperators() order, indexed by
        // homeFragment.position.
        for (OperatorData operator : database.getOperators()) {
            balances.add(operator.getBalans());
            networkUssds.add(operator.getNetworkUssd());
        }
        // Every operator-based lookup in this class goes through this copy and the two lists
        // above.
        operators = new ArrayList<>(database.getOperators());

        operatorLayout = findViewById(R.id.operator);
        // One Bundle is reused across clicks. Each click overwrites both keys before the bundle is
        // handed to a new ContactFragment.
        Bundle bundle = new Bundle();
        operatorLayout.setOnClickListener(v -> {
            // Pops only the top back-stack entry, so an overlay that is already open is replaced
            // rather than stacked under the new one.
            getSupportFragmentManager().popBackStack();
            Fragment f = new ContactFragment();

            bundle.putInt("operatorId", homeFragment.operatorId);
            // The color index comes from MainFragment's count provider, which reads the same
            // position the news icon uses.
            bundle.putInt("operatorColor", operatorColors.get(MainFragment.countProvider.count()));
            f.setArguments(bundle);
            // Uses add, not replace, so MainFragment stays underneath. The back-stack entry is
            // named by the fragment's toString.
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, f);
            transaction.addToBackStack(f.toString());
            transaction.commit();
        });

        trafikLayout = findViewById(R.id.trafik);

        trafikLayout.setOnClickListener(v -> {
            // Skips dialing when position is beyond the list, for example when no
            // operators were loaded.
            if (networkUssds.size() > homeFragment.position) {
                UssdDialer.dial(this, networkUssds.get(homeFragment.position));
            }
        });

        homeLayout = findViewById(R.id.home);

        homeLayout.setOnClickListener(v -> {
            // Pops every overlay, leaving MainFragment as the visible screen.
            clearBackStack();

        });

        settingsLayout = findViewById(R.id.settings);
        // Opens the same SettingsActivity as the drawer's account item.
        settingsLayout.setOnClickListener(v -> {
            clearBackStack();
            Intent settings = new Intent(MainActivity.this, SettingsActivity.class);
            settings.putExtra("update", true);
            settings.putExtra("account", false);
            startActivity(settings);
        });


        balansLayout = findViewById(R.id.balans);

        balansLayout.setOnClickListener(v -> {
            // Uses the same bounds check as the traffic button. For example, with five balances
            // and position 2, it dials balances.get(2).
            if (balances.size() > homeFragment.position) {
                UssdDialer.dial(this, balances.get(homeFragment.position));
            }
        });

        homeLayout = findViewById(R.id.home);
        homeLayout.setOnClickListener(v -> {
            clearBackStack();
        });


        // Reused like the contact bundle. Each click overwrites operatorId, operatorImage and
        // operatorColor.
        Bundle newsBundle = new Bundle();

        newsIcon.setOnClickListener(view -> {
            getSupportFragmentManager().popBackStack();


            newsBundle.putInt("operatorId", homeFragment.operatorId);
            newsBundle.putInt("operatorImage", homeFragment.headLogo);
            // Here the color index is homeFragment.position itself. The contact button gets its
            // index from MainFragment.countProvider instead.
            newsBundle.putInt("operatorColor", operatorColors.get(homeFragment.position));
            Fragment fragment = new NewsTabsFragment();
            fragment.setArguments(newsBundle);
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.addToBackStack(fragment.toString());
            transaction.commit();
        });

        SharedPreferences sharedPreferences = getSharedPreferences("sharedPref", MODE_PRIVATE);

        String name = sharedPreferences.getString("name", "");

        String phone = sharedPreferences.getString("phone_hint", "");
        int color = getResources().getColor(R.color.red2);

        // Placed with replace and no back-stack entry, so back presses and clearBackStack never
        // remove it.
        homeFragment = new MainFragment();
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, homeFragment);
        transaction.commit();


        // Runs after newsIcon and infoIcon are looked up, because it sets their visibility.
        setupToolbar();


        // Nothing stores "fragment" in the saved state, so a recreated activity keeps the new home
        // fragment, which replaces the restored one.
        if (savedInstanceState != null && savedInstanceState.containsKey("fragment")) {
            homeFragment = (MainFragment) getSupportFragmentManager().getFragment(savedInstanceState, "fragment");
        }
    }

    public FragmentTransaction transaction;

    /**
     * popBackStack only queues a pop, so getBackStackEntryCount does not change during the loop.
     * One pop is queued per entry: with 2 entries, two pops are queued and both run, emptying the
     * stack.
     */
    public final void clearBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            manager.popBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPref", MODE_PRIVATE);

        String name = sharedPreferences.getString("name", "");

        String phone = sharedPreferences.getString("phone_hint", "");


        // Re-applying the locale here makes a language changed in SettingsActivity affect the
        // strings read below. Views that were already inflated keep their old text unless they are
        // reset here.
        applyLocale();


        // The last operator whose id equals homeFragment.operatorId wins, and with no match the
        // first operator is shown. For example, with ids 1 to 5 and operatorId 3, the third
        // operator is shown.
        if (operators.size() > 0) {
            OperatorData currentOperatorData = operators.get(0);
            for (OperatorData operatorData : operators) {
                if (operatorData.getId() == homeFragment.operatorId) {
                    currentOperatorData = operatorData;
                }
            }

            operatorName.setText(currentOperatorData.getName());

            operatorDesc.setText(currentOperatorData.getDescByLang(AppPrefs.getInstance(this).getLang()));

        }
        // Titles are set by menu position, so the drawer menu needs at least six items in this
        // order.
        navigationView.getMenu().getItem(0).setTitle(getResources().getString(R.string.telegram_kanal));
        navigationView.getMenu().getItem(1).setTitle(getResources().getString(R.string.boglanish));
        navigationView.getMenu().getItem(2).setTitle(getResources().getString(R.string.change_lang));
        navigationView.getMenu().getItem(3).setTitle(getResources().getString(R.string.share));
        navigationView.getMenu().getItem(4).setTitle(getResources().getString(R.string.baholash));
        navigationView.getMenu().getItem(5).setTitle(getResources().getString(R.string.about));
    }


    /**
     * Reads operators.get(0) before searching by id, so operators must not be empty. A networkCode
     * that matches none of the five branches leaves the header and labels unchanged.
     */
    public void updateHeader(String networkCode, int id) {

        String lang = AppPrefs.getInstance(this).getLang();

        OperatorData currentOperatorData = operators.get(0);
        for (OperatorData operatorData : operators) {
            if (operatorData.getId() == id) {
                currentOperatorData = operatorData;
            }
        }
        // The drawer's first header view holds the logo, its colored container and a description
        // view.
        View headerView = navigationView.getHeaderView(0);
        ImageView imageView = headerView.findViewById(R.id.nav_header);

        View layout = headerView.findViewById(R.id.container);

        TextView textView = headerView.findViewById(R.id.desc);
        // This branch uses getDescByLang. The other branches choose the text themselves: "en"
        // gives description, "ru" gives descriptionRu, and any other code, such as "uz", gives
        // descriptionKr.
        if (networkCode.equals("MOBIUZ")) {
            layout.setBackgroundColor(getResources().getColor(R.color.red3));

            Glide.with(this)
                    .load(R.drawable.ums2)
                    .into(imageView);

            operatorName.setText(currentOperatorData.getName());
            operatorDesc.setText(currentOperatorData.getDescByLang(lang));

        } else if (networkCode.equals("UCELL")) {

            layout.setBackgroundColor(getResources().getColor(R.color.ucell));
            Glide.with(this)
                    .load(R.drawable.ucell)
                    .into(imageView);

            operatorName.setText(currentOperatorData.getName());

            operatorDesc.setText((lang.equals("en")) ? currentOperatorData.getDescription() :
                    ((lang.equals("ru")) ? currentOperatorData.getDescriptionRu() :
                            currentOperatorData.getDescriptionKr()));
        } else if (networkCode.equals("UZMOBILE")) {
            layout.setBackgroundColor(getResources().getColor(R.color.uzmobile));
            Glide.with(this)
                    .load(R.drawable.uzmobile)
                    .into(imageView);

            operatorName.setText(currentOperatorData.getName());

            operatorDesc.setText((lang.equals("en")) ? currentOperatorData.getDescription() :
                    ((lang.equals("ru")) ? currentOperatorData.getDescriptionRu() :
                            currentOperatorData.getDescriptionKr()));
        } else if (networkCode.equals("BEELINE")) {
            layout.setBackgroundColor(getResources().getColor(R.color.beeline));
            Glide.with(this)
                    .load(R.drawable.beeline)
                    .into(imageView);

            operatorName.setText(currentOperatorData.getName());

            operatorDesc.setText((lang.equals("en")) ? currentOperatorData.getDescription() :
                    ((lang.equals("ru")) ? currentOperatorData.getDescriptionRu() :
                            currentOperatorData.getDescriptionKr()));
        } else if (networkCode.equals("PERFECTUM")) {
            layout.setBackgroundColor(getResources().getColor(R.color.perfectum2));
            Glide.with(this)
                    .load(R.drawable.perfectum)
                    .into(imageView);

            operatorName.setText(currentOperatorData.getName());

            operatorDesc.setText((lang.equals("en")) ? currentOperatorData.getDescription() :
                    ((lang.equals("ru")) ? currentOperatorData.getDescriptionRu() :
                            currentOperatorData.getDescriptionKr()));
        }
    }

    /**
     * setupToolbar makes the icon visible again.
     */
    public void hideNewsIcon() {
        newsIcon.setVisibility(View.GONE);
    }


    /**
     * Sets both the default Locale and the resources' configuration to the saved language code, so
     * strings read afterwards come from that language.
     */
    public final void applyLocale() {
        Locale locale = new Locale(AppPrefs.getInstance(this).getLang());
        Locale.setDefault(locale);

        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }

    /**
     * Puts the toolbar in its home state: the navigation icon opens the drawer, the news icon is
     * shown and the info icon is hidden.
     */
    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.home_bg_top);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.bars));
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(view ->
                drawerLayout.openDrawer(GravityCompat.START));

        newsIcon.setVisibility(View.VISIBLE);
        infoIcon.setVisibility(View.GONE);
    }

    /**
     * setupToolbar hides the icon again.
     */
    public void showInfoIcon() {
        infoIcon.setVisibility(View.VISIBLE);
    }


    /**
     * Closes one overlay per back press. Only when no overlay is left does the default behavior
     * finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else
            super.onBackPressed();
    }

    /**
     * Only the home button is handled. Returning false for any other item leaves it to default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
            }
        }
        return false;
    }

}
