package app.ui.fragments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import uz.pdp.ussds11.R;

/**
 * Shows one ad image whose path is appended to a fixed base address. The path is given to the
 * constructor and kept in the arguments, which the system hands back to the no-argument
 * constructor's fragment when it recreates this one.
 */
public class AdImageFragment extends Fragment {
    public String imagePath;

    public AdImageFragment() {
    }

    public AdImageFragment(String imgPath) {
        imagePath = imgPath;
        Bundle arguments = new Bundle();
        arguments.putString("imagePath", imgPath);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_adds, container, false);
        imagePath = requireArguments().getString("imagePath");
        // imagePath is joined as-is, so a null path puts the text "null" into the address.
        ImageView imageView = view.findViewById(R.id.img);
        // load the ad image with a placeholder and the cache strategy, then show it
        // The base address is a setting (the system property "ussd.ads.url").
        Glide.with(getContext()).load(System.getProperty("ussd.ads.url", "http://adserver.example/") + imagePath)
                .placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        return view;
    }
}
