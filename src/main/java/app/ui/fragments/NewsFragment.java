/*
 * Lists one operator's news items from the shared database with the newest first. It is one tab of
 * NewsTabsFragment, which supplies the operator id and an image resource id in the arguments. Rows
 * are read into NewsData objects and reversed, and the resulting list goes into a NewsListAdapter
 * together with the image.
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

import app.database.DatabaseManager;
import app.ui.adapters.NewsListAdapter;
import app.utils.CursorUtils;

import java.util.ArrayList;
import java.util.Collections;

import uz.pdp.ussds11.R;
import uz.pdp.ussds11.models.NewsData;

public class NewsFragment extends Fragment {

    /**
     * Set from the "operator" argument on each onCreateView.
     */
    public int operatorId;
    public RecyclerView recyclerView;
    public DatabaseManager database;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);

        database = DatabaseManager.instance;

        recyclerView = rootView.findViewById(R.id.list);

        // These keys match the bundle that NewsTabsFragment builds, where the activity-level key
        // "operatorId" is renamed to "operator".
        operatorId = getArguments().getInt("operator");
        // This is a drawable resource id that the adapter receives unchanged.
        int operatorImage = getArguments().getInt("operatorImage");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList<NewsData> news = new ArrayList<>();
        // Rows come back oldest date first and are reversed below. On an empty result isAfterLast
        // is already true, so the loop adds nothing and the list shows empty.
        Cursor cursor = database.database.rawQuery("SELECT * FROM news WHERE operator = " + operatorId + " ORDER BY date ASC", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Integer id = CursorUtils.getInt(cursor, "id");
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String nameKr = cursor.getString(cursor.getColumnIndex("nameKr"));
            String nameRu = cursor.getString(cursor.getColumnIndex("nameRu"));
            String description = cursor.getString(cursor.getColumnIndex("description"));
            String descriptionKr = cursor.getString(cursor.getColumnIndex("descriptionKr"));
            String descriptionRu = cursor.getString(cursor.getColumnIndex("descriptionRu"));
            // The operator column is kept as text here, unlike the integer id.
            String operator = cursor.getString(cursor.getColumnIndex("operator"));
            String date = cursor.getString(cursor.getColumnIndex("date"));
            String url = cursor.getString(cursor.getColumnIndex("url"));
            String urlRu = cursor.getString(cursor.getColumnIndex("urlRu"));
            news.add(new NewsData(id, name, nameKr, nameRu, description, descriptionKr, descriptionRu, operator, date,
                    url, urlRu));
            cursor.moveToNext();
        }
        cursor.close();
        // Copying first means the reversal works on the copy and leaves the list that was read
        // unchanged.
        final ArrayList<NewsData> newsList = new ArrayList<>(news);
        // newest first
        Collections.reverse(newsList);
        NewsListAdapter adapter = new NewsListAdapter(newsList, operatorImage);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

}
