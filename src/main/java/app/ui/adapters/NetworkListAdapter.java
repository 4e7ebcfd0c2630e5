/*
 * RecyclerView adapter that binds each NetworkPagerData in list to an item_network row, with every
 * text chosen by the language read from AppPrefs at bind time and the size tinted with color. It
 * also flattens itself into a Parcel: writeToParcel writes the list and then the color, and
 * CREATOR reads them back in that same order to build a new adapter from those two values.
 */
package app.ui.adapters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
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
import uz.pdp.ussds11.models.NetworkPagerData;

/**
 * Lists the internet packages of one category: name, size, price and period in the saved
 * language. A tap dials the package's USSD code. Parcelable, so that a page (NetworkPageFragment)
 * can receive it as its "adapter" argument.
 */
public class NetworkListAdapter extends RecyclerView.Adapter<NetworkListAdapter.ViewHolder> implements Parcelable {
    public static final Creator<NetworkListAdapter> CREATOR = new Creator<NetworkListAdapter>() {
        public NetworkListAdapter createFromParcel(Parcel parcel) {
            // The read order must match writeToParcel, typed list first and then the int color;
            // swapping either side misreads the parcel.
            return new NetworkListAdapter(parcel.createTypedArrayList(NetworkPagerData.CREATOR), parcel.readInt());
        }

        public NetworkListAdapter[] newArray(int size) {
            return new NetworkListAdapter[size];
        }
    };
    public ArrayList<NetworkPagerData> list;
    public Integer color;

    public NetworkListAdapter(ArrayList<NetworkPagerData> list, Integer color) {
        this.list = list;
        this.color = color;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context because the adapter holds no Context field.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NetworkPagerData data = list.get(position);
        // The bound view's context serves both the AppPrefs lookup and the dial call.
        Context context = holder.itemView.getContext();
        String lang = AppPrefs.getInstance(context).getLang();
        holder.name.setText(data.getNomiByLang(lang));
        holder.size.setText(data.getMbByLang(lang));
        holder.size.setTextColor(color);
        holder.price.setText(data.getNarxiByLang(lang));
        holder.period.setText(data.getMuddatiByLang(lang));
        // The dialled value is getUssd, not any displayed text; the lambda holds this position's
        // data, so rebinding a recycled holder replaces it.
        holder.itemView.setOnClickListener(v -> UssdDialer.dial(context, data.getUssd()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(list);
        // color must be non-null here, since writeInt unboxes it.
        parcel.writeInt(color);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, size, price, period;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            size = view.findViewById(R.id.size);
            price = view.findViewById(R.id.price);
            period = view.findViewById(R.id.period);
        }
    }
}
