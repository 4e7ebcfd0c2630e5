/*
 * Shows an operator's promotions as item_news rows, each with the same operator image and the
 * item's localized title, text and time. On bind the list is read by index, and its size gives the
 * row count. The language is read from AppPrefs at every bind.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;

import java.util.ArrayList;

import uz.pdp.ussds11.R;
import uz.pdp.ussds11.models.StockData;

/**
 * Lists an operator's promotions: the operator's image, then title, text and date in the saved
 * language.
 */
public class StockAdapter extends RecyclerView.Adapter<StockAdapter.ViewHolder> {
    public ArrayList<StockData> list;
    /**
     * A drawable resource id that is set on every row whatever the item is.
     */
    public int operatorImage;

    public StockAdapter(ArrayList<StockData> list, int operatorImage) {
        this.list = list;
        this.operatorImage = operatorImage;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StockData data = list.get(position);
        // Read on each bind through the row's own context, so a changed language shows on rows
        // bound after the change.
        String lang = AppPrefs.getInstance(holder.itemView.getContext()).getLang();
        holder.image.setImageResource(operatorImage);
        holder.name.setText(data.getNameByLang(lang));
        holder.description.setText(data.getDescByLang(lang));
        // getTime is shown as it comes, with no formatting here.
        holder.date.setText(data.getTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name, description, date;

        /**
         * Each view is found once per inflated row and reused on every rebind.
         */
        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
            date = view.findViewById(R.id.date);
        }
    }
}
