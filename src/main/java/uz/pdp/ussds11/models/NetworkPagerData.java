/*
 * Holds one network package (name, size, price, period, USSD code, order and description, most in
 * base, Ru and Kr variants) and lets it travel between Android components as a Parcelable. JSON
 * keys come from Gson's SerializedName where present and from the field name otherwise. The ByLang
 * getters pick a variant from a language code, with "en" and any unknown code giving the base
 * text. writeToParcel and the Parcel constructor must keep the same field order, since a parcel is
 * read back purely by position.
 */
package uz.pdp.ussds11.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class NetworkPagerData implements Parcelable {
    /**
     * Required by the Parcelable contract: createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<NetworkPagerData> CREATOR = new Creator<NetworkPagerData>() {
        public NetworkPagerData createFromParcel(Parcel parcel) {
            return new NetworkPagerData(parcel);
        }

        public NetworkPagerData[] newArray(int size) {
            return new NetworkPagerData[size];
        }
    };
    /**
     * id, operator and category are not written to a parcel, so an instance rebuilt through
     * CREATOR has all three null.
     */
    public Integer id;
    /**
     * Each field is paired with a different key through SerializedName, for example mb with "hajmi" and ussd
     * with "ussdCode". Price, size and period are all kept as text.
     */
    @SerializedName(value = "hajmi")
    public String mb;
    @SerializedName(value = "hajmiKr")
    public String mbKr;
    @SerializedName(value = "hajmiRu")
    public String mbRu;
    @SerializedName(value = "muddat")
    public String muddati;
    @SerializedName(value = "muddatKr")
    public String muddatiKr;
    @SerializedName(value = "muddatRu")
    public String muddatiRu;
    @SerializedName(value = "name")
    public String nomi;
    @SerializedName(value = "nameKr")
    public String nomiKr;
    @SerializedName(value = "nameRu")
    public String nomiRu;
    @SerializedName(value = "price")
    public String narxi;
    @SerializedName(value = "priceKr")
    public String narxiKr;
    @SerializedName(value = "priceRu")
    public String narxiRu;
    @SerializedName(value = "ussdCode")
    public String ussd;
    /**
     * order and the three description fields, like id, operator and category, carry no
     * SerializedName, so their JSON keys equal the field names.
     */
    public String order;
    public String description;
    public String descriptionRu;
    public String descriptionKr;
    public Integer operator;
    public Integer category;

    public NetworkPagerData() {
    }

    /**
     * Reads the seventeen strings back in exactly the order writeToParcel wrote them: names,
     * sizes, prices, periods, each as base, Ru, Kr, then ussd, order and the descriptions. Moving
     * one read shifts every later value into the wrong field.
     */
    public NetworkPagerData(Parcel parcel) {
        this.nomi = parcel.readString();
        this.nomiRu = parcel.readString();
        this.nomiKr = parcel.readString();
        this.mb = parcel.readString();
        this.mbRu = parcel.readString();
        this.mbKr = parcel.readString();
        this.narxi = parcel.readString();
        this.narxiRu = parcel.readString();
        this.narxiKr = parcel.readString();
        this.muddati = parcel.readString();
        this.muddatiRu = parcel.readString();
        this.muddatiKr = parcel.readString();
        this.ussd = parcel.readString();
        this.order = parcel.readString();
        this.description = parcel.readString();
        this.descriptionRu = parcel.readString();
        this.descriptionKr = parcel.readString();
    }

    /**
     * Arguments follow base, Ru, Kr order within each group, with id first and operator and
     * category last.
     */
    public NetworkPagerData(Integer id, String nomi, String nomiRu, String nomiKr, String mb, String mbRu, String mbKr, String narxi, String narxiRu, String narxiKr, String muddati, String muddatiRu, String muddatiKr, String ussd, String order, String description, String descriptionRu, String descriptionKr, Integer operator, Integer category) {
        this.id = id;
        this.nomi = nomi;
        this.nomiRu = nomiRu;
        this.nomiKr = nomiKr;
        this.mb = mb;
        this.mbRu = mbRu;
        this.mbKr = mbKr;
        this.narxi = narxi;
        this.narxiRu = narxiRu;
        this.narxiKr = narxiKr;
        this.muddati = muddati;
        this.muddatiRu = muddatiRu;
        this.muddatiKr = muddatiKr;
        this.ussd = ussd;
        this.order = order;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.operator = operator;
        this.category = category;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNomi() {
        return this.nomi;
    }

    /**
     * Maps "ru" to nomiRu and "uz" to nomiKr; "en" and every other code give nomi, so "fr" returns
     * the base name. lang must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public String getNomiByLang(String lang) {
        switch (lang) {
            case "en":
                return this.nomi;
            case "ru":
                return this.nomiRu;
            case "uz":
                return this.nomiKr;
            default:
                return this.nomi;
        }
    }

    public void setNomi(String nomi) {
        this.nomi = nomi;
    }

    public String getNomiRu() {
        return this.nomiRu;
    }

    public void setNomiRu(String nomiRu) {
        this.nomiRu = nomiRu;
    }

    public String getNomiKr() {
        return this.nomiKr;
    }

    public void setNomiKr(String nomiKr) {
        this.nomiKr = nomiKr;
    }

    public String getMb() {
        return this.mb;
    }

    /**
     * Same mapping as getNomiByLang applied to the size texts: "uz" gives mbKr, "ru" mbRu,
     * anything else mb.
     */
    public String getMbByLang(String lang) {
        switch (lang) {
            case "en":
                return this.mb;
            case "ru":
                return this.mbRu;
            case "uz":
                return this.mbKr;
            default:
                return this.mb;
        }
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public String getMbRu() {
        return this.mbRu;
    }

    public void setMbRu(String mbRu) {
        this.mbRu = mbRu;
    }

    public String getMbKr() {
        return this.mbKr;
    }

    public void setMbKr(String mbKr) {
        this.mbKr = mbKr;
    }

    public String getNarxi() {
        return this.narxi;
    }

    /**
     * Same mapping over the price texts narxi, narxiRu and narxiKr.
     */
    public String getNarxiByLang(String lang) {
        switch (lang) {
            case "en":
                return this.narxi;
            case "ru":
                return this.narxiRu;
            case "uz":
                return this.narxiKr;
            default:
                return this.narxi;
        }
    }

    public void setNarxi(String narxi) {
        this.narxi = narxi;
    }

    public String getNarxiRu() {
        return this.narxiRu;
    }

    public void setNarxiRu(String narxiRu) {
        this.narxiRu = narxiRu;
    }

    public String getNarxiKr() {
        return this.narxiKr;
    }

    public void setNarxiKr(String narxiKr) {
        this.narxiKr = narxiKr;
    }

    public String getMuddati() {
        return this.muddati;
    }

    /**
     * Same mapping over the period texts muddati, muddatiRu and muddatiKr.
     */
    public String getMuddatiByLang(String lang) {
        switch (lang) {
            case "en":
                return this.muddati;
            case "ru":
                return this.muddatiRu;
            case "uz":
                return this.muddatiKr;
            default:
                return this.muddati;
        }
    }

    public void setMuddati(String muddati) {
        this.muddati = muddati;
    }

    public String getMuddatiRu() {
        return this.muddatiRu;
    }

    public void setMuddatiRu(String muddatiRu) {
        this.muddatiRu = muddatiRu;
    }

    public String getMuddatiKr() {
        return this.muddatiKr;
    }

    public void setMuddatiKr(String muddatiKr) {
        this.muddatiKr = muddatiKr;
    }

    public String getUssd() {
        return this.ussd;
    }

    public void setUssd(String ussd) {
        this.ussd = ussd;
    }

    public String getOrder() {
        return this.order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Integer getOperator() {
        return this.operator;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public Integer getCategory() {
        return this.category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; the write order here is the contract the Parcel constructor reads
     * by, so both must change together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.nomi);
        parcel.writeString(this.nomiRu);
        parcel.writeString(this.nomiKr);
        parcel.writeString(this.mb);
        parcel.writeString(this.mbRu);
        parcel.writeString(this.mbKr);
        parcel.writeString(this.narxi);
        parcel.writeString(this.narxiRu);
        parcel.writeString(this.narxiKr);
        parcel.writeString(this.muddati);
        parcel.writeString(this.muddatiRu);
        parcel.writeString(this.muddatiKr);
        parcel.writeString(this.ussd);
        parcel.writeString(this.order);
        parcel.writeString(this.description);
        parcel.writeString(this.descriptionRu);
        parcel.writeString(this.descriptionKr);
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Same language mapping as the other ByLang getters, over description, descriptionRu and
     * descriptionKr.
     */
    public String getDescByLang(String lang) {
        switch (lang) {
            case "en":
                return this.description;
            case "ru":
                return this.descriptionRu;
            case "uz":
                return this.descriptionKr;
            default:
                return this.description;
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionRu() {
        return this.descriptionRu;
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public String getDescriptionKr() {
        return this.descriptionKr;
    }

    public void setDescriptionKr(String descriptionKr) {
        this.descriptionKr = descriptionKr;
    }
}
