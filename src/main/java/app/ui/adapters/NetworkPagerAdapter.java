package app.ui.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.prefs.AppPrefs;
import app.ui.fragments.NetworkPageFragment;

import java.util.ArrayList;

import uz.pdp.ussds11.models.ServiceData;

/**
 * One page per list adapter, shown by a NetworkPageFragment that gets it as its "adapter"
 * argument. pages holds the network categories: page i is titled by category i in the saved
 * language, and NetworkFragment reads its info.
 */
public class NetworkPagerAdapter extends FragmentPagerAdapter {
    public Context context;
    public ArrayList<NetworkListAdapter> adapters;
    public ArrayList<ServiceData> pages;

    public NetworkPagerAdapter(Context context, @NonNull FragmentManager fm, ArrayList<NetworkListAdapter> adapters, ArrayList<ServiceData> pages) {
        super(fm);
        this.context = context;
        this.adapters = adapters;
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("adapter", adapters.get(position));
        Fragment fragment = new NetworkPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return adapters.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getNameByLang(AppPrefs.getInstance(context).getLang());
    }
}
