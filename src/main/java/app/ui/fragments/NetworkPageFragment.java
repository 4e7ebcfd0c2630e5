/*
 * Shows one tab of the package pager as a vertical list. Its adapter is not built here; it arrives
 * ready-made as a Parcelable under the "adapter" key of the fragment arguments, so whoever creates
 * the page must set those arguments first.
 */
package app.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.NetworkListAdapter;

import uz.pdp.ussds11.R;

public class NetworkPageFragment extends Fragment {

    public RecyclerView recyclerView;

    @SuppressLint("ValidFragment")
    public NetworkPageFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_network_fragment, container, false);

        NetworkListAdapter adapter = getArguments().getParcelable("adapter");

        // The RecyclerView gets the adapter first and then a vertical LinearLayoutManager.
        recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return rootView;
    }

}
