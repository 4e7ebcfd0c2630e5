/*
 * Lists the contacts of one operator, reading them from the shared database and passing them to a
 * ContactAdapter tinted with the operator colour. Both values come from the fragment arguments
 * under "operatorId" and "operatorColor". While the fragment is shown, it takes over the host's
 * toolbar: it sets the title, shows a back arrow and hides the news icon. When the fragment is
 * destroyed, it asks the host to rebuild the toolbar. The host must be a MainActivity, because
 * both steps cast to it.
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
import app.ui.adapters.ContactAdapter;

import java.util.ArrayList;

import uz.pdp.ussds11.R;
import uz.pdp.ussds11.activities.MainActivity;
import uz.pdp.ussds11.models.ContactData;

public class ContactFragment extends Fragment {
    public RecyclerView recyclerView;
    public DatabaseManager database;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_contact, container, false);

        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        toolbar.setTitle(getResources().getString(R.string.operator_title));
        toolbar.setNavigationIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()) : getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        // The back arrow pops this fragment off the back stack, which returns to the previous
        // screen.
        toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        ((MainActivity) getActivity()).hideNewsIcon();


        database = DatabaseManager.instance;

        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // getInt returns 0 for a missing key, so absent arguments give colour 0 and operator 0
        // rather than failing.
        Integer color = getArguments().getInt("operatorColor");


        Integer operatorId = getArguments().getInt("operatorId");

        // read all contacts of the selected operator
        ArrayList<ContactData> contactList = new ArrayList<>();
        // operatorId is an int, so the query becomes, for example, "SELECT * FROM contact where
        // operator=3".
        Cursor cursor = database.database.rawQuery("SELECT * FROM contact where operator=" + operatorId, null);
        // On an empty result, isAfterLast is already true, so the loop is skipped and an empty
        // list is shown.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Integer id = cursor.getInt(cursor.getColumnIndex("id"));
            String description = cursor.getString(cursor.getColumnIndex("description"));
            String descriptionRu = cursor.getString(cursor.getColumnIndex("descriptionRu"));
            String descriptionKr = cursor.getString(cursor.getColumnIndex("descriptionKr"));
            String ussdOrPhone = cursor.getString(cursor.getColumnIndex("ussdOrPhone"));
            // The integer orderId is turned into text, so 7 becomes "7".
            String orderId = "" + cursor.getInt(cursor.getColumnIndex("orderId"));
            Integer operator = cursor.getInt(cursor.getColumnIndex("operator"));
            contactList.add(new ContactData(id, description, descriptionRu, descriptionKr, ussdOrPhone, orderId, operator));
            cursor.moveToNext();
        }
        cursor.close();

        recyclerView.setAdapter(new ContactAdapter(new ArrayList<>(contactList), color, getContext()));
        return view;
    }

    @Override
    public void onDestroy() {
        // This runs after the view is gone, to put back the toolbar that onCreateView changed.
        super.onDestroy();
        ((MainActivity) getActivity()).setupToolbar();
    }
}
