/*
 * Lists stock entries for one operator. It reads every row of the stock table for the "operator"
 * argument into StockData objects and reverses the list. It then hands the list, with the
 * "operatorImage" argument, to a StockAdapter shown in a vertical RecyclerView.
 */
package app.ui.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StockAdapter;
import app.database.DatabaseManager;
import app.utils.CursorUtils;

import java.util.ArrayList;
import java.util.Collections;

import uz.pdp.ussds11.R;
import uz.pdp.ussds11.models.StockData;

public class StockFragment extends Fragment {

    public RecyclerView recyclerView;
    public int operatorId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView = view.findViewById(R.id.list);

        // Both values come from the arguments bundle, which must be set; a missing key reads as 0.
        operatorId = getArguments().getInt("operator");
        int operatorImage = getArguments().getInt("operatorImage");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        DatabaseManager manager = DatabaseManager.instance;
        ArrayList<StockData> stockDataArrayList = new ArrayList<>();
        // Rows come in the order SQLite returns them for this query, and that order is reversed
        // below. An empty result leaves the list empty.
        Cursor cursor = manager.database.rawQuery("SELECT * FROM stock WHERE operator = " + operatorId, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // StockData receives the names as name, nameKr, nameRu and the descriptions in the
            // same language order, followed by operator, date, url, urlRu, image and imageRu. The
            // constructor's parameter order must match this.
            stockDataArrayList.add(new StockData(CursorUtils.getInt(cursor, "id"),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("nameKr")),
                    cursor.getString(cursor.getColumnIndex("nameRu")),
                    cursor.getString(cursor.getColumnIndex("description")),
                    cursor.getString(cursor.getColumnIndex("descriptionKr")),
                    cursor.getString(cursor.getColumnIndex("descriptionRu")),
                    cursor.getInt(cursor.getColumnIndex("operator")),
                    cursor.getString(cursor.getColumnIndex("date")),
                    cursor.getString(cursor.getColumnIndex("url")),
                    cursor.getString(cursor.getColumnIndex("urlRu")),
                    cursor.getString(cursor.getColumnIndex("image")),
                    cursor.getString(cursor.getColumnIndex("imageRu"))));
            cursor.moveToNext();
        }
        cursor.close();
        // After the reversal, the last row the query returned is shown first in the list.
        Collections.reverse(stockDataArrayList);
        recyclerView.setAdapter(new StockAdapter(stockDataArrayList, operatorImage));

        return view;
    }
}
