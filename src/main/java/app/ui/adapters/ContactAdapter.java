/*
 * RecyclerView adapter that binds each ContactData in list to an inflated item_ussd row, naming it
 * in the language read from AppPrefs on every bind and showing tel in color. Tapping a row passes
 * that tel to UssdDialer.dial with the adapter's context.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;
import app.utils.UssdDialer;

import java.util.ArrayList;

import uz.pdp.ussds11.R;
import uz.pdp.ussds11.models.ContactData;

/**
 * Lists an operator's contacts (a USSD code or a phone number each) with their description in the
 * saved language. A tap dials the code or number.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {
    public ArrayList<ContactData> list;
    public Integer color;
    public Context context;

    public ContactAdapter(ArrayList<ContactData> list, Integer color, Context context) {
        this.list = list;
        this.color = color;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ussd, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactData data = list.get(position);
        String lang = AppPrefs.getInstance(context).getLang();
        // "ru" picks getNameRu and "en" picks getName; any other saved value, such as "uz", falls
        // back to getNameKr.
        holder.name.setText(lang.equals("ru") ? data.getNameRu() : lang.equals("en") ? data.getName() : data.getNameKr());
        holder.code.setText(data.getTel());
        holder.code.setTextColor(color);
        // The lambda captures this position's data, so a recycled holder gets a fresh listener on
        // its next bind.
        holder.itemView.setOnClickListener(v -> UssdDialer.dial(context, data.getTel()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, code;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            code = view.findViewById(R.id.code);
        }
    }
}
