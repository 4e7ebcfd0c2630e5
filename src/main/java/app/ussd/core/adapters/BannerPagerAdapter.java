package app.ussd.core.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.fragments.AdImageFragment;

import java.util.List;

import uz.pdp.ussds11.models.Banner;

/**
 * One AdImageFragment per banner, showing the banner's image.
 */
public class BannerPagerAdapter extends FragmentPagerAdapter {
    public List<Banner> banners;

    public BannerPagerAdapter(@NonNull FragmentManager fm, List<Banner> banners) {
        super(fm);
        this.banners = banners;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new AdImageFragment(banners.get(position).getImg());
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    /**
     * Keyed by banner id rather than position: MainFragment sets a new adapter with another
     * operator's banners on the same fragment manager, which would otherwise reuse the old pages.
     */
    @Override
    public long getItemId(int position) {
        return banners.get(position).getId();
    }
}
