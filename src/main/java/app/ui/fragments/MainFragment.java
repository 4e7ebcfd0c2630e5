/*
 * Builds the home screen where the user picks one of five mobile operators and opens that
 * operator's USSD, tariff, service, minute, SMS and internet screens. onCreate fixes the starting
 * slot order of the operators and a colour for each one. onCreateView reads operators and banners
 * from the shared DatabaseManager, starts a timer-driven banner slideshow and wires every tile.
 * Tapping a side icon runs selectOperator, which recomputes position and operatorId, reloads that
 * operator's banners, recolours the circles and swaps the icon into the middle slot. Tile
 * listeners read position and operatorId when clicked, and onDestroy stops the slideshow timer.
 */
package app.ui.fragments;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.ussd.core.adapters.BannerPagerAdapter;
import app.ussd.count.CountProvider;
import app.database.DatabaseManager;

import com.google.android.material.tabs.TabLayout;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import uz.pdp.ussds11.R;
import uz.pdp.ussds11.activities.MainActivity;
import uz.pdp.ussds11.models.Banner;
import uz.pdp.ussds11.models.OperatorData;
import uz.pdp.ussds11.models.SliderData;

/**
 * Selection state lives in public fields shared by the click listeners and selectOperator.
 * position and operatorId must change together, since most tiles pass both to the screen they
 * open.
 */
public class MainFragment extends Fragment {

    /**
     * Holds the last transaction begun by a tile click; each click overwrites it before
     * committing.
     */
    public FragmentTransaction transaction;
    public TabLayout adsTabs;
    public ConstraintLayout daqiqaLayout, smsLayout, networkLayout, ussdLayout,
            servicesLayout, tarifLayout;
    /**
     * Side icons cover slots 0, 1, 3 and 4 of operatorNames; slot 2 is the middle card drawn in
     * cardOpertatorImg. Each tile has a pair of circle views, and selectOperator gives all twelve
     * the same background.
     */
    public ImageView operatorIcon1, operatorIcon2, operatorIcon4, operatorIcon5,
    circleColor, ussdCircle, ussdCircleAlt, tarifCircle, tarifCircleAlt, servicesCircle,
    servicesCircleAlt, networkCircle, networkCircleAlt, daqiqaCircle, daqiqaCircleAlt,
    smsCircle, smsCircleAlt;
    public TextView ussdText, networkText,
    tarifText, servicesText, daqiqaText, smsText;
    public ViewPager adsPager;
    /**
     * Static, so other code can read the current selection index without holding this fragment;
     * onResume replaces it on every resume.
     */
    public static CountProvider countProvider;

    public NetworkFragment networkFragment;
    public TarifFragment tarifFragment;
    public ServiceTabsFragment detailFragment;

    public ArrayList<SliderData> sliders = new ArrayList<>();
    /**
     * Indexed by position, so entries follow OPERATOR_NAMES order: MOBIUZ, UCELL, UZMOBILE,
     * BEELINE, PERFECTUM.
     */
    public ArrayList<Integer> operatorColors = new ArrayList<>();
    public ArrayList<OperatorData> operators = new ArrayList<>();
    /**
     * Filled in repository order alongside operators in onCreateView; networkUssd is indexed by
     * position when the internet tile is clicked.
     */
    public ArrayList<String> balans = new ArrayList<>(), networkUssd = new ArrayList<>();
    /**
     * position is the selected operator's index in OPERATOR_NAMES, from 0 to 4, and starts at 0
     * for MOBIUZ. operatorId is that operator's repository id and stays -1 until a matching row is
     * found.
     */
    public int position = 0, operatorId = -1;
    /**
     * previousLogo holds the logo shown before the current selection. It is passed along with the new
     * headLogo when the card image loads, then overwritten.
     */
    public int previousLogo, headLogo = -1;
    /**
     * Current slot order of the operators. It starts as UCELL, UZMOBILE, MOBIUZ, BEELINE,
     * PERFECTUM, and selectOperator swaps entries so index 2 names the operator in the middle.
     */
    public ArrayList<String> operatorNames = new ArrayList<>();
    /**
     * Fixed order that defines position; unlike operatorNames it is never reordered.
     */
    public final List<String> OPERATOR_NAMES = Arrays.asList("MOBIUZ", "UCELL",
            "UZMOBILE", "BEELINE", "PERFECTUM");
    public DatabaseManager operatorRepository;
    public ImageView cardOpertatorImg;
    public List<Banner> banners = new ArrayList<>();
    /**
     * Index of the banner page the next auto-slide tick shows; set back to 0 whenever the banner
     * list is replaced.
     */
    public int nextBannerPage = 0;
    public Timer timer = new Timer();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        operatorNames.add("UCELL");
        operatorNames.add("UZMOBILE");
        operatorNames.add("MOBIUZ");
        operatorNames.add("BEELINE");
        operatorNames.add("PERFECTUM");

        // Reads the static instance once; every later query in this fragment goes through this
        // reference.
        operatorRepository = DatabaseManager.instance;

        // Colours are added in OPERATOR_NAMES order, so operatorColors.get(position) picks the
        // selected operator's colour; red3 belongs to MOBIUZ at index 0.
        operatorColors.add(getResources().getColor(R.color.red3));
        operatorColors.add(getResources().getColor(R.color.ucell2));
        operatorColors.add(getResources().getColor(R.color.uzmobile2));
        operatorColors.add(getResources().getColor(R.color.beeline2));
        operatorColors.add(getResources().getColor(R.color.perfectum2));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, as a Fragment must; the fragment manager attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        adsTabs = view.findViewById(R.id.tab_adds);
        adsPager = view.findViewById(R.id.adds);
        operatorIcon1 = view.findViewById(R.id.operator1);
        operatorIcon2 = view.findViewById(R.id.operator2);
        operatorIcon4 = view.findViewById(R.id.operator4);
        operatorIcon5 = view.findViewById(R.id.operator5);
        circleColor = view.findViewById(R.id.circle_color);
        ConstraintLayout operatorIconLayout = view.findViewById(R.id.operator);
        ConstraintLayout trafikLayout = view.findViewById(R.id.trafik);

        cardOpertatorImg = view.findViewById(R.id.card_operator_img);

        ConstraintLayout beelineLogoImg = view.findViewById(R.id.beeline);
        ConstraintLayout ucellLogoImg = view.findViewById(R.id.ucell);
        ConstraintLayout umsLogoImg = view.findViewById(R.id.ums);
        ConstraintLayout uzmobileLogoImg = view.findViewById(R.id.uzmobile);
        ConstraintLayout perfectumLogoImg = view.findViewById(R.id.perfectum);
        ussdLayout = view.findViewById(R.id.ussd);
        ussdText = view.findViewById(R.id.ussd_text);

        networkLayout = view.findViewById(R.id.network);
        networkText = view.findViewById(R.id.network_text);

        tarifLayout = view.findViewById(R.id.tarif);
        tarifText = view.findViewById(R.id.tarif_text);

        servicesLayout = view.findViewById(R.id.services);
        servicesText = view.findViewById(R.id.service_text);

        daqiqaText = view.findViewById(R.id.daqiqa_text);
        smsText = view.findViewById(R.id.sms_text);
        daqiqaLayout = view.findViewById(R.id.daqiqa);
        smsLayout = view.findViewById(R.id.sms);

        ussdCircle = view.findViewById(R.id.circle_color_ussd);
        ussdCircleAlt = view.findViewById(R.id.circle_color1_ussd);
        tarifCircle = view.findViewById(R.id.circle_color_tarif);
        tarifCircleAlt = view.findViewById(R.id.circle_color1_tarif);
        servicesCircle = view.findViewById(R.id.circle_color_services);
        servicesCircleAlt = view.findViewById(R.id.circle_color1_services);
        networkCircle = view.findViewById(R.id.circle_color_network);
        networkCircleAlt = view.findViewById(R.id.circle_color1_network);
        daqiqaCircle = view.findViewById(R.id.circle_color_daqiqa);
        daqiqaCircleAlt = view.findViewById(R.id.circle_color1_daqiqa);
        smsCircle = view.findViewById(R.id.circle_color_sms);
        smsCircleAlt = view.findViewById(R.id.circle_color1_sms);

        // The screen opens with MOBIUZ in the middle, so its logo is the first placeholder for the
        // card image.
        previousLogo = R.drawable.ums;

        // Copies the repository's list into a list owned by this fragment.
        ArrayList<OperatorData> operatorData = new ArrayList<>(operatorRepository.getOperators());

        // Both lists get one entry per operator in repository order, so index k in each matches
        // operators.get(k).
        for (OperatorData oper : operatorData) {
            balans.add(oper.getBalans());
            networkUssd.add(oper.getNetworkUssd());
        }

        operators = new ArrayList<>(operatorData);
        // buildSliders reads operators, so it must run after operators is set; with fewer than
        // five operators it adds nothing.
        sliders.clear();
        sliders.addAll(buildSliders());

        // With autoRefresh true the tab strip follows adapter changes, so its tabs are rebuilt
        // each time setAdapter runs here or in selectOperator.
        adsTabs.setupWithViewPager(adsPager, true);

        // Looks up MOBIUZ under either name, 'ums' or 'mobiuz', ignoring case. The loop does not
        // stop early, so the last matching row wins; with none, operatorId stays -1.
        for (OperatorData item : operatorRepository.getOperators()) {
            if (item.getName().toLowerCase().equals("ums") ||
                    item.getName().toLowerCase().equals("mobiuz")) {
                operatorId = item.getId();
            }
        }

        headLogo = R.drawable.ums;

        // Must follow the lookup above, since the banners are fetched for the resolved operatorId.
        this.banners = new ArrayList<>(operatorRepository.getBanners(operatorId));
        // Uses the child fragment manager because the banner pages are fragments nested in this
        // one.
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(
                getChildFragmentManager(),
                this.banners
        );
        adsPager.setAdapter(bannerPagerAdapter);
        nextBannerPage = 0;
        adsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) { }

            // Keeps the auto-slide in step with manual swipes and its own ticks: the next tick
            // shows the page after the one selected.
            @Override
            public void onPageSelected(int i) { nextBannerPage = i + 1; }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });

        /**
         * AutoSlide operations
         */

        final Handler handler = new Handler();
        // Runs on the thread that created handler, the main thread here, so it may change
        // adsPager. Example with 3 banners: ticks show pages 0, 1 and 2, then nextBannerPage is 3,
        // equals the size and wraps to 0.
        final Runnable update = new Runnable() {
            public void run() {
                if (nextBannerPage == MainFragment.this.banners.size()) {
                    nextBannerPage = 0;
                }
                // Post-increment: shows nextBannerPage, then advances it for the next tick.
                adsPager.setCurrentItem(nextBannerPage++, true);
            }
        };

        // Replaces the field's Timer after cancelling it, so onDestroy's cancel stops the last one.
        timer.cancel();
        timer = new Timer(); // This will create a new Thread
        // The task runs on the Timer's own thread, which must not touch views, so it only posts
        // update to handler. The first tick comes after 500 ms, then one every 3000 ms.
        timer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(update);
            }
        }, 500, 3000);

        // One Bundle is shared by every tile listener below; each click writes its keys into it
        // before handing it to the new fragment, so keys written by an earlier click are still
        // present.
        Bundle bundle = new Bundle();

        // Adds the new screen over the activity's container rather than replacing, so this
        // fragment's view stays underneath, and the back stack entry lets Back return here.
        ussdLayout.setOnClickListener(v -> {
            Fragment ussdFragment = new UssdFragment();

            // Read at click time, so the colour and id follow the latest selectOperator call.
            bundle.putInt("operatorColor", operatorColors.get(position));
            bundle.putInt("operator", operatorId);
            ussdFragment.setArguments(bundle);

            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, ussdFragment);
            transaction.addToBackStack(ussdFragment.toString());
            transaction.commit();
        });

        // Each icon passes its slot index in operatorNames, not an operator position; which
        // operator a slot holds changes after every swap.
        operatorIcon1.setOnClickListener(v -> selectOperator(0));

        operatorIcon2.setOnClickListener(v -> selectOperator(1));

        operatorIcon4.setOnClickListener(v -> selectOperator(3));

        operatorIcon5.setOnClickListener(v -> selectOperator(4));

        // Passes the internet USSD string picked by position, or an empty string before the
        // operator list has loaded.
        networkLayout.setOnClickListener(v -> {
            networkFragment = new NetworkFragment();
            bundle.putInt("operatorColor", operatorColors.get(position));
            bundle.putInt("operator", operatorId);
            bundle.putInt("position", position);
            bundle.putString("networkUssd",
                    networkUssd.size() == 0 ? "" : networkUssd.get(position));
            networkFragment.setArguments(bundle);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, networkFragment);
            transaction.addToBackStack(networkFragment.toString());
            transaction.commit();
        });

        // ServiceTabsFragment serves services, minutes and SMS; the 'url' key tells it which, here
        // 'services'.
        servicesLayout.setOnClickListener(v -> {
            detailFragment = new ServiceTabsFragment();
            bundle.putInt("operatorColor", operatorColors.get(position));
            bundle.putInt("operator", operatorId);
            bundle.putInt("position", position);
            bundle.putString("url", "services");
            detailFragment.setArguments(bundle);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, detailFragment);
            transaction.addToBackStack(detailFragment.toString());
            transaction.commit();
        });

        tarifLayout.setOnClickListener(v -> {
            tarifFragment = new TarifFragment();
            bundle.putInt("operator", operatorId);
            bundle.putInt("operatorColor", operatorColors.get(position));
            tarifFragment.setArguments(bundle);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, tarifFragment);
            transaction.addToBackStack(tarifFragment.toString());
            transaction.commit();
        });

        // Opens ServiceTabsFragment with url 'minut' plus the remaining-minutes text of the
        // selected operator, or an empty string before loading.
        daqiqaLayout.setOnClickListener(v -> {
            detailFragment = new ServiceTabsFragment();
            bundle.putInt("operatorColor", operatorColors.get(position));
            bundle.putInt("operator", operatorId);
            bundle.putString("daqiqaQoldiq",
                    operators.size() == 0 ? "" : operators.get(position).getDaqiqaQoldiq());
            bundle.putInt("position", position);
            bundle.putString("url", "minut");
            detailFragment.setArguments(bundle);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, detailFragment);
            transaction.addToBackStack(detailFragment.toString());
            transaction.commit();
        });

        // Like the minutes tile, but with url 'sms' and the remaining-SMS text.
        smsLayout.setOnClickListener(v -> {
            detailFragment = new ServiceTabsFragment();
            bundle.putInt("operatorColor", operatorColors.get(position));
            bundle.putInt("operator", operatorId);
            bundle.putString("smsQoldiq",
                    operators.size() == 0 ? "" : operators.get(position).getSmsQoldiq());
            bundle.putInt("position", position);
            bundle.putString("url", "sms");
            detailFragment.setArguments(bundle);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, detailFragment);
            transaction.addToBackStack(detailFragment.toString());
            transaction.commit();
        });

        ((MainActivity) getActivity()).updateHeader("MOBIUZ", operatorId);
        return view;
    }

    /**
     * Makes the operator in slot i the selected one. Example with the starting order:
     * selectOperator(0) picks UCELL, sets position to 1, loads the UCELL banners and colours, puts
     * the MOBIUZ logo on icon 1 and leaves operatorNames as MOBIUZ, UZMOBILE, UCELL, BEELINE,
     * PERFECTUM.
     */
    public final void selectOperator(int i) {
        // Operators load in onCreateView; an empty list means there is nothing to select yet, so
        // the user is told to wait and no state changes.
        if (operators.size() == 0){
            Toast.makeText(getContext(), "Ma'lumotlar to'liq yuklanishini kuting!",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        String operator = operatorNames.get(i);

        // Operator posyatsiyasini olad

        position = OPERATOR_NAMES.indexOf(operator.toUpperCase());
        // Matches repository rows by name, ignoring case, and MOBIUZ also matches a row named
        // 'ums'. The last match wins, and with no match operatorId keeps its previous value.
        for (OperatorData item : operatorRepository.getOperators()) {
            if (operator.toLowerCase().equals("ums") ||
                    operator.toLowerCase().equals("mobiuz")){
                if (item.getName().toLowerCase().equals("ums") ||
                        item.getName().toLowerCase().equals("mobiuz")){
                    operatorId = item.getId();
                }
            } else {
                if (item.getName().toLowerCase().equals(operator.toLowerCase()))
                    operatorId = item.getId();
            }
        }

        // Operatorni yangila
        ((MainActivity) getActivity()).updateHeader(operatorNames.get(i), operatorId);

        // Operator nomini olad
        operator = operatorNames.get(i);
        // Reset together with the new banner list, so the next tick cannot point past the end of a
        // shorter list, where the wrap check, which only tests equality, would never fire.
        nextBannerPage = 0;
        // ADSniki
        // banners is replaced before the adapter is set. The auto-slide Runnable reads its size to
        // know when to wrap.
        banners = new ArrayList<>(operatorRepository.getBanners(operatorId));
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(
                getChildFragmentManager(),
                banners);
        adsPager.setAdapter(bannerPagerAdapter);

        // Colours the main circle for the chosen name; a name outside the five cases leaves it
        // unchanged.
        switch (operator) {
            case "MOBIUZ": {
                circleColor.setBackground(getResources().getDrawable(R.drawable.circle_ums));
                break;
            }
            case "UCELL": {
                circleColor.setBackground(getResources().getDrawable(R.drawable.circle_ucell));
                break;
            }
            case "UZMOBILE": {
                circleColor.setBackground(getResources().getDrawable(R.drawable.circle_uzmobile));
                break;
            }
            case "BEELINE": {
                circleColor.setBackground(getResources().getDrawable(R.drawable.circle_beeline));
                break;
            }
            case "PERFECTUM": {
                circleColor.setBackground(getResources().getDrawable(R.drawable.circle_perfectum));
                break;
            }
        }

        int bg;
        // Loads the new card logo with the previous logo as Glide's placeholder while it loads,
        // except UCELL, which loads without one. bg records the matching circle drawable for the
        // tiles.
        switch (operator) {
            case "MOBIUZ": {
                headLogo = R.drawable.ums;
                Glide.with(getContext())
                        .load(headLogo)
                        .placeholder(previousLogo)
                        .into(cardOpertatorImg);
                previousLogo = headLogo;
                bg = R.drawable.circle_ums;
                break;
            }
            case "UCELL": {
                headLogo = R.drawable.ucell2;
                Glide.with(getContext())
                        .load(headLogo)
                        .into(cardOpertatorImg);
                previousLogo = headLogo;
                bg = R.drawable.circle_ucell;
                break;
            }
            case "UZMOBILE": {
                headLogo = R.drawable.uzmobile2;
                Glide.with(getContext())
                        .load(headLogo)
                        .placeholder(previousLogo)
                        .into(cardOpertatorImg);
                previousLogo = headLogo;
                bg = R.drawable.circle_uzmobile;
                break;
            }
            case "BEELINE": {
                headLogo = R.drawable.beeline2;
                Glide.with(getContext())
                        .load(headLogo)
                        .placeholder(previousLogo)
                        .into(cardOpertatorImg);
                previousLogo = headLogo;
                bg = R.drawable.circle_beeline;
                break;
            }
            case "PERFECTUM": {
                headLogo = R.drawable.perfectum;
                Glide.with(getContext())
                        .load(headLogo)
                        .placeholder(previousLogo)
                        .into(cardOpertatorImg);
                previousLogo = headLogo;
                bg = R.drawable.circle_perfectum;
                break;
            }
            default:
                bg = 0;
        }

        // Unknown operators leave the circle backgrounds untouched
        if (bg != 0) {
            ussdCircle.setBackgroundResource(bg);
            ussdCircleAlt.setBackgroundResource(bg);
            tarifCircle.setBackgroundResource(bg);
            tarifCircleAlt.setBackgroundResource(bg);
            servicesCircle.setBackgroundResource(bg);
            servicesCircleAlt.setBackgroundResource(bg);
            networkCircle.setBackgroundResource(bg);
            networkCircleAlt.setBackgroundResource(bg);
            daqiqaCircle.setBackgroundResource(bg);
            daqiqaCircleAlt.setBackgroundResource(bg);
            smsCircle.setBackgroundResource(bg);
            smsCircleAlt.setBackgroundResource(bg);
        }

        // The selected operator swaps places with the one in the middle slot
        String temp = operatorNames.get(i);
        // The icon at slot i gets the middle operator's logo, because that operator moves out to
        // slot i. These logos match the card logos except BEELINE, which uses beeline here rather
        // than beeline2.
        String middleOperator = operatorNames.get(2);
        switch (middleOperator) {
            case "MOBIUZ": {
                // Any i other than 0, 1 or 3 falls to the last branch and loads into
                // operatorIcon5, the icon for slot 4.
                if (i == 0) {
                    Glide.with(getContext())
                            .load(R.drawable.ums)
                            .into(operatorIcon1);
                } else if (i == 1) {
                    Glide.with(getContext())
                            .load(R.drawable.ums)
                            .into(operatorIcon2);
                } else if (i == 3) {
                    Glide.with(getContext())
                            .load(R.drawable.ums)
                            .into(operatorIcon4);
                } else {
                    Glide.with(getContext())
                            .load(R.drawable.ums)
                            .into(operatorIcon5);
                }
                break;
            }
            case "UCELL": {
                if (i == 0) {
                    Glide.with(getContext())
                            .load(R.drawable.ucell2)
                            .into(operatorIcon1);
                } else if (i == 1) {
                    Glide.with(getContext())
                            .load(R.drawable.ucell2)
                            .into(operatorIcon2);
                } else if (i == 3) {
                    Glide.with(getContext())
                            .load(R.drawable.ucell2)
                            .into(operatorIcon4);
                } else {
                    Glide.with(getContext())
                            .load(R.drawable.ucell2)
                            .into(operatorIcon5);
                }
                break;
            }
            case "UZMOBILE": {
                if (i == 0) {
                    Glide.with(getContext())
                            .load(R.drawable.uzmobile2)
                            .into(operatorIcon1);
                } else if (i == 1) {
                    Glide.with(getContext())
                            .load(R.drawable.uzmobile2)
                            .into(operatorIcon2);
                } else if (i == 3) {
                    Glide.with(getContext())
                            .load(R.drawable.uzmobile2)
                            .into(operatorIcon4);
                } else {
                    Glide.with(getContext())
                            .load(R.drawable.uzmobile2)
                            .into(operatorIcon5);
                }
                break;
            }
            case "BEELINE": {
                if (i == 0) {
                    Glide.with(getContext())
                            .load(R.drawable.beeline)
                            .into(operatorIcon1);
                } else if (i == 1) {
                    Glide.with(getContext())
                            .load(R.drawable.beeline)
                            .into(operatorIcon2);
                } else if (i == 3) {
                    Glide.with(getContext())
                            .load(R.drawable.beeline)
                            .into(operatorIcon4);
                } else {
                    Glide.with(getContext())
                            .load(R.drawable.beeline)
                            .into(operatorIcon5);
                }
                break;
            }
            case "PERFECTUM": {
                if (i == 0) {
                    Glide.with(getContext())
                            .load(R.drawable.perfectum)
                            .into(operatorIcon1);
                } else if (i == 1) {
                    Glide.with(getContext())
                            .load(R.drawable.perfectum)
                            .into(operatorIcon2);
                } else if (i == 3) {
                    Glide.with(getContext())
                            .load(R.drawable.perfectum)
                            .into(operatorIcon4);
                } else {
                    Glide.with(getContext())
                            .load(R.drawable.perfectum)
                            .into(operatorIcon5);
                }
                break;
            }
        }
        // The swap comes after the icons are loaded because the switch above reads the old middle
        // name; afterwards slot 2 names the selected operator.
        operatorNames.set(i, operatorNames.get(2));
        operatorNames.set(2, temp);
    }

    @Override
    public void onResume() {
        super.onResume();
        networkText.setText(getResources().getString(R.string.internet_paketlar));
        ussdText.setText(getResources().getString(R.string.ussd_kodlar));
        tarifText.setText(getResources().getString(R.string.tarif_rejalari));
        servicesText.setText(getResources().getString(R.string.xizmatlar));
        smsText.setText(getResources().getString(R.string.sms_to_plamlar));
        daqiqaText.setText(getResources().getString(R.string.daqiqa));
        // Rebuilt only once operators are loaded; otherwise sliders stays empty.
        sliders.clear();
        if (operators.size() > 0) {
            sliders.addAll(buildSliders());
        }
        // Reads the field position at each call, so it reports the latest selection rather than
        // the value at the time onResume ran.
        countProvider = new CountProvider() {
            @Override
            public int count() {
                return position;
            }
        };
    }

    /**
     * Builds one slide per operator from the first five entries of operators, labelling entry k
     * with the k-th name in OPERATOR_NAMES order and its logo. With four or fewer operators it
     * returns an empty list.
     */
    public final AbstractList<SliderData> buildSliders() {
        AbstractList<SliderData> slides = new ArrayList<>();

        if (operators.size() > 4) {
            slides.add(new SliderData("MOBIUZ", R.drawable.ums,
                    operators.get(0).getDescription(),
                    operators.get(0).getDescriptionRu(),
                    operators.get(0).getDescriptionKr()));

            slides.add(new SliderData("UCELL", R.drawable.ucell2,
                    operators.get(1).getDescription(),
                    operators.get(1).getDescriptionRu(),
                    operators.get(1).getDescriptionKr()));

            slides.add(new SliderData("UZMOBILE", R.drawable.uzmobile2,
                    operators.get(2).getDescription(),
                    operators.get(2).getDescriptionRu(),
                    operators.get(2).getDescriptionKr()));

            slides.add(new SliderData("BEELINE", R.drawable.beeline,
                    operators.get(3).getDescription(),
                    operators.get(3).getDescriptionRu(),
                    operators.get(3).getDescriptionKr()));

            slides.add(new SliderData("PERFECTUM", R.drawable.perfectum,
                    operators.get(4).getDescription(),
                    operators.get(4).getDescriptionRu(),
                    operators.get(4).getDescriptionKr()));
        }
        return slides;
    }

    @Override
    public void onDestroy() {
        // Stops the Timer thread so no further ticks are posted to handler after the fragment is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
