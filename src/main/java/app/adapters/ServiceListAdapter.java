/*
 * Binds a list of ServicePagerData items to item_service rows and also travels as a Parcelable
 * from the pager to its page fragment. writeToParcel and CREATOR must write and read the same four
 * fields in the same order. Each bind reads the saved language again, so the text follows the
 * current setting.
 */
package app.adapters;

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
import uz.pdp.ussds11.models.ServicePagerData;

/**
 * Lists the services, sms or daqiqa packages of one category, with name and description in the
 * saved language. A tap dials the item's USSD code. Parcelable, so that a page (ServicePageFragment)
 * can receive it as its "adapter" argument.
 */
public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ViewHolder> implements Parcelable {
    /**
     * Rebuilds an adapter in writeToParcel's order: the typed list, then color, position and url.
     * Reordering either side would put the ints and the string into the wrong fields.
     */
    public static final Creator<ServiceListAdapter> CREATOR = new Creator<ServiceListAdapter>() {
        public ServiceListAdapter createFromParcel(Parcel parcel) {
            return new ServiceListAdapter(parcel.createTypedArrayList(ServicePagerData.CREATOR),
                    parcel.readInt(), parcel.readInt(), parcel.readString());
        }

        public ServiceListAdapter[] newArray(int size) {
            return new ServiceListAdapter[size];
        }
    };
    public ArrayList<ServicePagerData> list;
    /**
     * Text color of the USSD code on every row. writeInt unboxes it, so it must be non-null
     * whenever the adapter is parceled.
     */
    public Integer color;
    /**
     * The operator's index (0 to 4) and the kind of list ("services", "sms" or "minut").
     */
    public Integer position;
    public String url;

    public ServiceListAdapter(ArrayList<ServicePagerData> list, Integer color, Integer position, String url) {
        this.list = list;
        this.color = color;
        this.position = position;
        this.url = url;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Here position is the row index, not the position field.
        ServicePagerData data = list.get(position);
        Context context = holder.itemView.getContext();
        String lang = AppPrefs.getInstance(context).getLang();
        holder.name.setText(data.getNameByLang(lang));
        holder.description.setText(data.getDescByLang(lang));
        holder.code.setText(data.getUssd());
        holder.code.setTextColor(color);
        // The listener is set again on every bind, so a recycled row dials the code of the item it
        // now shows, which the lambda captures as data.
        holder.itemView.setOnClickListener(v -> UssdDialer.dial(context, data.getUssd()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(list);
        parcel.writeInt(color);
        parcel.writeInt(position);
        parcel.writeString(url);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, description, code;

        /**
         * Looks up the three text views once per inflated row, so binding only has to set their
         * content.
         */
        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
            code = view.findViewById(R.id.code);
        }
    }
}
