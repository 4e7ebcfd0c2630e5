/*
 * Turns each list adapter into a ServicePageFragment page and titles it from the category at the
 * same index, so pages and categoryList are read in parallel. getItem builds a new fragment with
 * the adapter in its arguments. getPageTitle reads the saved language on each call.
 */
package app.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.prefs.AppPrefs;
import app.ui.fragments.ServicePageFragment;

import java.util.ArrayList;

import uz.pdp.ussds11.models.ServiceData;

/**
 * One page per list adapter, shown by a ServicePageFragment that gets it as its "adapter" argument.
 * Page i is titled by category i in the saved language.
 */
public class ServicePagerAdapter extends FragmentPagerAdapter {
    public Context context;
    public ArrayList<ServiceListAdapter> pages;
    public ArrayList<ServiceData> categoryList;

    public ServicePagerAdapter(Context context, @NonNull FragmentManager fm, ArrayList<ServiceListAdapter> pages, ArrayList<ServiceData> categoryList) {
        super(fm);
        this.context = context;
        this.pages = pages;
        this.categoryList = categoryList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The key must match the "adapter" argument that ServicePageFragment reads back.
        bundle.putParcelable("adapter", pages.get(position));
        Fragment fragment = new ServicePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // categoryList needs an entry for every page index, because a shorter list throws
        // IndexOutOfBoundsException here.
        return categoryList.get(position).getNameByLang(AppPrefs.getInstance(context).getLang());
    }
}
