/*
 * Shows one page of services as a vertical list, using a ServiceListAdapter that the caller places
 * in the arguments under "adapter".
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

import app.adapters.ServiceListAdapter;

import uz.pdp.ussds11.R;

public class ServicePageFragment extends Fragment {
    public RecyclerView recyclerView;
    public ServiceListAdapter networkListAdapter;

    /**
     * The framework recreates the fragment through this no-argument constructor, so all page data
     * must arrive through the arguments bundle.
     */
    @SuppressLint("ValidFragment")
    public ServicePageFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_network_fragment, container, false);

        // Arguments must be set and must hold a parcelable ServiceListAdapter under "adapter";
        // otherwise getArguments() or the adapter is null and the calls below fail.
        networkListAdapter = getArguments().getParcelable("adapter");
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setAdapter(networkListAdapter);
        networkListAdapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }
}
