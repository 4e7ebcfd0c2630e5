/*
 * Lists the USSD codes of one operator, loading them from the shared database into a UssdAdapter
 * coloured with the operator colour. The colour comes from the arguments key "operatorColor" and
 * the operator from the key "operator". While the fragment is open, the host toolbar gets its
 * title, a back arrow that pops the back stack, and a hidden news icon. When the fragment is
 * destroyed, the host's setupToolbar restores the toolbar. Both steps cast the host to
 * MainActivity.
 */
package app.ui.fragments;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseManager;
import app.ui.adapters.UssdAdapter;

import java.util.ArrayList;

import uz.pdp.ussds11.R;
import uz.pdp.ussds11.activities.MainActivity;
import uz.pdp.ussds11.models.UssdData;

public class UssdFragment extends Fragment {
    public RecyclerView recyclerView;
    public DatabaseManager database;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ussd, container, false);

        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        toolbar.setTitle(getResources().getString(R.string.ussd_kodlar));
        toolbar.setNavigationIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()) : getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        ((MainActivity) getActivity()).hideNewsIcon();


        database = DatabaseManager.instance;

        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A missing key makes getInt return 0 instead of throwing.
        Integer color = getArguments().getInt("operatorColor");

        Integer operatorId = getArguments().getInt("operator");

        // read all USSD codes of the selected operator
        ArrayList<UssdData> ussdList = new ArrayList<>();
        // The integer id is appended directly to the query, for example "SELECT * FROM ussd WHERE
        // operator = 5".
        Cursor cursor = database.database.rawQuery("SELECT * FROM ussd WHERE operator = " + operatorId, null);
        // If no row matches, isAfterLast is true at once, so the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Integer id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String nameRu = cursor.getString(cursor.getColumnIndex("nameRu"));
            String nameKr = cursor.getString(cursor.getColumnIndex("nameKr"));
            String ussdCode = cursor.getString(cursor.getColumnIndex("ussdCode"));
            // orderId is read as an int and stored as a string, so 12 becomes "12".
            String orderId = "" + cursor.getInt(cursor.getColumnIndex("orderId"));
            Integer operator = cursor.getInt(cursor.getColumnIndex("operator"));
            ussdList.add(new UssdData(id, name, nameRu, nameKr, ussdCode, orderId, operator));
            cursor.moveToNext();
        }
        cursor.close();

        // The adapter gets its own copy of the list, built from the rows read above.
        recyclerView.setAdapter(new UssdAdapter(new ArrayList<>(ussdList), color));
        return view;
    }

    @Override
    public void onDestroy() {
        // The toolbar is restored here because onCreateView changed its title, icon and listener.
        super.onDestroy();
        ((MainActivity) getActivity()).setupToolbar();
    }
}
