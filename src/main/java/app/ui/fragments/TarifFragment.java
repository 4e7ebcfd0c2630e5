/*
 * Shows the tariff plans of one operator. It retitles the activity's shared toolbar and adds a
 * back arrow. It then loads every tarif row for the "operator" argument into TarifData objects and
 * displays them in a vertical list through a TarifAdapter given the "operatorColor" argument.
 * onDestroy hands the toolbar back to MainActivity.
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

import app.adapters.TarifAdapter;
import app.database.DatabaseManager;
import app.prefs.AppPrefs;
import app.utils.CursorUtils;

import java.util.ArrayList;

import uz.pdp.ussds11.R;
import uz.pdp.ussds11.activities.MainActivity;
import uz.pdp.ussds11.models.TarifData;

public class TarifFragment extends Fragment {

    public RecyclerView recyclerView;
    public String language;
    public DatabaseManager database;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tarif, container, false);
        language = AppPrefs.getInstance(getContext()).getLang();

        // The toolbar lives in the activity layout, so this fragment changes it directly and
        // relies on onDestroy to have it set up again.
        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);

        toolbar.setTitle(getResources().getString(R.string.tarif_rejalari));

        // The getDrawable overload that takes a theme exists only from API 21, so older versions
        // use the one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()));
        } else {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        }
        // The back arrow pops the top entry of the activity's fragment back stack.
        toolbar.setNavigationOnClickListener(v -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
        ((MainActivity) getActivity()).hideNewsIcon();

        database = DatabaseManager.instance;

        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Missing argument keys read as 0 through Bundle.getInt, and a missing arguments bundle
        // makes these calls fail.
        Integer operatorColor = getArguments().getInt("operatorColor");
        Integer operator = getArguments().getInt("operator");
        ArrayList<TarifData> tarifs = new ArrayList<>();
        // Loads all tarif rows of the operator, in the order SQLite returns them. An empty result
        // gives an empty list and an empty screen.
        Cursor cursor = database.database.rawQuery("SELECT * FROM tarif WHERE operator = " + operator, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // TarifData gets id, image, the three names, the three descriptions, the three
            // batafsil texts, ussdCode, orderId as a String and then operator, in this order.
            tarifs.add(new TarifData(CursorUtils.getInt(cursor, "id"),
                    cursor.getString(cursor.getColumnIndex("image")),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("nameRu")),
                    cursor.getString(cursor.getColumnIndex("nameKr")),
                    cursor.getString(cursor.getColumnIndex("description")),
                    cursor.getString(cursor.getColumnIndex("descriptionRu")),
                    cursor.getString(cursor.getColumnIndex("descriptionKr")),
                    cursor.getString(cursor.getColumnIndex("batafsil")),
                    cursor.getString(cursor.getColumnIndex("batafsilRu")),
                    cursor.getString(cursor.getColumnIndex("batafsilKr")),
                    cursor.getString(cursor.getColumnIndex("ussdCode")),
                    "" + cursor.getInt(cursor.getColumnIndex("orderId")),
                    CursorUtils.getInt(cursor, "operator")));
            cursor.moveToNext();
        }
        cursor.close();
        ArrayList<TarifData> tarifList = new ArrayList<>(tarifs);
        // Besides the rows, the adapter receives the operator color and the context.
        TarifAdapter tarifAdapter = new TarifAdapter(tarifList, operatorColor, getContext());
        new OperatorItem(this, operatorColor);
        recyclerView.setAdapter(tarifAdapter);


        return view;
    }


    @Override
    public void onDestroy() {
        // Lets MainActivity set up the shared toolbar again after the title and back arrow that
        // this fragment set.
        super.onDestroy();
        ((MainActivity) getActivity()).setupToolbar();
    }
}
