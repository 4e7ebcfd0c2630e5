/*
 * Gson builds instances from JSON (ussd from key ussdCode), and Android's Parcel carries them
 * between components. writeToParcel and the Parcel constructor must keep one field sequence, and
 * both follow the eleven-argument constructor's order, with the descriptions before the names. The
 * by-language getters choose among the base, Ru and Kr variants.
 */
package uz.pdp.ussds11.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one service, sms or daqiqa item of a category. Parcelable because ServiceListAdapter,
 * which holds a list of these, travels as a Parcelable argument.
 */
public class ServicePagerData implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR to rebuild instances; createFromParcel
     * hands the parcel to the Parcel constructor, and newArray only allocates.
     */
    public static final Creator<ServicePagerData> CREATOR = new Creator<ServicePagerData>() {
        public ServicePagerData createFromParcel(Parcel parcel) {
            return new ServicePagerData(parcel);
        }

        public ServicePagerData[] newArray(int size) {
            return new ServicePagerData[size];
        }
    };
    public Integer id;
    public String name;
    public String nameRu;
    public String nameKr;
    public String description;
    public String descriptionRu;
    public String descriptionKr;
    /**
     * Gson reads this field from the JSON key ussdCode, not ussd.
     */
    @SerializedName("ussdCode")
    public String ussd;
    /**
     * order is a String here and goes through readString and writeString, so changing its type
     * means changing both parcel methods together.
     */
    public String order;
    public Integer operator;
    public Integer category;

    public ServicePagerData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public ServicePagerData(Parcel parcel) {
        // The Integers go through readValue, so a null id, operator or category survives the round
        // trip; readValue returns Object, hence the casts.
        this(
                (Integer) parcel.readValue(Integer.class.getClassLoader()),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (Integer) parcel.readValue(Integer.class.getClassLoader()),
                (Integer) parcel.readValue(Integer.class.getClassLoader()));
    }

    /**
     * The descriptions come before the names here.
     */
    public ServicePagerData(Integer id, String description, String descriptionRu, String descriptionKr, String name, String nameRu, String nameKr, String ussd, String order, Integer operator, Integer category) {
        this.id = id;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.ussd = ussd;
        this.order = order;
        this.operator = operator;
        this.category = category;
    }

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * "ru" gives nameRu, "en" gives name, and any other code, "uz" included, gives nameKr; a null
     * lang throws NullPointerException.
     */
    public String getNameByLang(String lang) {
        return lang.equals("ru") ? this.nameRu : lang.equals("en") ? this.name : this.nameKr;
    }

    public String getNameRu() {
        return this.nameRu;
    }

    public String getNameKr() {
        return this.nameKr;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDescByLang(String lang) {
        return lang.equals("ru") ? this.descriptionRu : lang.equals("en") ? this.description : this.descriptionKr;
    }

    public String getDescriptionRu() {
        return this.descriptionRu;
    }

    public String getDescriptionKr() {
        return this.descriptionKr;
    }

    public String getUssd() {
        return this.ussd;
    }

    public String getOrder() {
        return this.order;
    }

    public Integer getOperator() {
        return this.operator;
    }

    public Integer getCategory() {
        return this.category;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor or other special object.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven values in exactly the order the Parcel constructor reads them. Adding or
     * moving a field here without the same change there shifts every later value into the wrong
     * field. writeValue tags each Integer with its type, so a null comes back as null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.id);
        parcel.writeString(this.description);
        parcel.writeString(this.descriptionRu);
        parcel.writeString(this.descriptionKr);
        parcel.writeString(this.name);
        parcel.writeString(this.nameRu);
        parcel.writeString(this.nameKr);
        parcel.writeString(this.ussd);
        parcel.writeString(this.order);
        parcel.writeValue(this.operator);
        parcel.writeValue(this.category);
    }
}
