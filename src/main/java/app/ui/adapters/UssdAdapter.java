/*
 * Binds UssdData into item_ussd rows. Each row shows the code in the given color, and tapping a
 * row sends that code to UssdDialer.dial.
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
import uz.pdp.ussds11.models.UssdData;

/**
 * Lists USSD codes with their names in the saved language. A tap dials the code.
 */
public class UssdAdapter extends RecyclerView.Adapter<UssdAdapter.ViewHolder> {
    public ArrayList<UssdData> list;
    /**
     * An ARGB color int for the code text. Because it is an Integer, a null value throws when it
     * is unboxed during bind.
     */
    public Integer color;

    public UssdAdapter(ArrayList<UssdData> list, Integer color) {
        this.list = list;
        this.color = color;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ussd, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UssdData data = list.get(position);
        // The context comes from the row view. The dialer therefore gets the context of the list
        // that shows this row.
        Context context = holder.itemView.getContext();
        holder.name.setText(data.getNameByLang(AppPrefs.getInstance(context).getLang()));
        holder.code.setText(data.getUssd());
        holder.code.setTextColor(color);
        // A fresh listener replaces the old one on each bind and captures this item's data. A
        // recycled holder therefore dials the code of the row it was last bound to.
        holder.itemView.setOnClickListener(v -> UssdDialer.dial(context, data.getUssd()));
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
