/*
 * Builds the news screen of one operator as two tabs, news and promotions, over the
 * fragment_service layout with its tel view hidden. The toolbar gets a news title and a back arrow
 * that pops the back stack. One argument bundle carrying the operator id and image is shared by
 * both tab fragments. onDestroy lets MainActivity set its toolbar up again.
 */
package app.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.adapters.TabPagerAdapter;

import uz.pdp.ussds11.R;
import uz.pdp.ussds11.activities.MainActivity;

public class NewsTabsFragment extends Fragment {

    public NewsTabsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_service, container, false);

        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);

        toolbar.setTitle(getResources().getString(R.string.news_title));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()));
        }

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));

        toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());

        rootView.findViewById(R.id.tel).setVisibility(View.GONE);

        // All three values must be in the arguments; getInt yields 0 for any that are missing.
        int operatorId = getArguments().getInt("operatorId");
        int operatorImage = getArguments().getInt("operatorImage");
        int operatorColor = getArguments().getInt("operatorColor");

        // Both tab fragments receive this same Bundle instance, so they read identical values.
        final Bundle bundle = new Bundle();
        bundle.putInt("operator", operatorId);
        bundle.putInt("operatorImage", operatorImage);

        ViewPager viewPager = rootView.findViewById(R.id.pager);
        TabLayout tabLayout = rootView.findViewById(R.id.tab);

        // With this behaviour only the visible tab's fragment reaches the resumed state, and the
        // other tab's fragment stays at most started.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        Fragment newsFragment = new NewsFragment();
        newsFragment.setArguments(bundle);
        // fragments and titles are filled in step, so title i labels fragment i.
        pagerAdapter.fragments.add(newsFragment);
        pagerAdapter.titles.add(getString(R.string.news_title));
        Fragment stockFragment = new StockFragment();
        stockFragment.setArguments(bundle);
        pagerAdapter.fragments.add(stockFragment);
        pagerAdapter.titles.add(getString(R.string.stock));

        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, so the tabs are created from the two pages added above.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(operatorColor);
        tabLayout.setTabTextColors(operatorColor, operatorColor);
        // A white strip, unlike the per-operator backgrounds used on the package screen.
        tabLayout.setBackgroundResource(R.color.white);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Restores the activity's own toolbar setup after this screen changed its title and
        // navigation.
        super.onDestroy();
        ((MainActivity) getActivity()).setupToolbar();
    }

}
