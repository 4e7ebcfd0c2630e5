/*
 * Shows tariff plans in the item_service row layout and dials a plan's USSD code on tap. It keeps
 * the Context passed in and uses it to inflate rows, read the language and dial, instead of taking
 * the context from the parent or the row.
 */
package app.adapters;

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
import uz.pdp.ussds11.models.TarifData;

/**
 * Lists tariff plans with name, description and details (batafsil) in the saved language. A tap
 * dials the plan's USSD code.
 */
public class TarifAdapter extends RecyclerView.Adapter<TarifAdapter.ViewHolder> {
    public ArrayList<TarifData> list;
    /**
     * Text color of each row's code. setTextColor unboxes it, so it must not be null when rows
     * bind.
     */
    public Integer color;
    public Context context;

    public TarifAdapter(ArrayList<TarifData> list, Integer color, Context context) {
        this.list = list;
        this.color = color;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TarifData data = list.get(position);
        String lang = AppPrefs.getInstance(context).getLang();
        holder.name.setText(data.getNameByLang(lang));
        // The description and the details share one text view, split by a newline. For description
        // "A" and details "B", the view shows A on one line and B below it.
        holder.description.setText(data.getDescByLang(lang) + "\n" + data.getBatafsilByLang(lang));
        holder.code.setText(data.getUssd());
        holder.code.setTextColor(color);
        // The listener is reset on each bind, so a recycled row dials the plan now bound to it.
        holder.itemView.setOnClickListener(v -> UssdDialer.dial(context, data.getUssd()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, description, code;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
            code = view.findViewById(R.id.code);
        }
    }
}
