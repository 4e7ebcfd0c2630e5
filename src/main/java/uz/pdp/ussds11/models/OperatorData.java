/*
 * Gson fills and reads these fields; three of the USSD fields take JSON keys that differ from
 * their field names, and the rest match by name. getDescByLang is the only method with logic,
 * choosing one of three descriptions by a language code.
 */
package uz.pdp.ussds11.models;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one operator with its description in three languages and the USSD codes for balance,
 * traffic, sms and minutes left.
 */
public class OperatorData {
    public Integer id;
    public String name;
    public String description;
    public String descriptionRu;
    public String descriptionKr;
    /**
     * Gson reads this field from the JSON key balansUssd, so the field can be renamed freely but
     * the annotation value cannot.
     */
    @SerializedName("balansUssd")
    public String balans;
    public String networkUssd;
    @SerializedName("smsUssd")
    public String smsQoldiq;
    @SerializedName("daqiqaUssd")
    public String daqiqaQoldiq;
    public String cabinet;

    public OperatorData() {
    }

    /**
     * Arguments follow a different order from the fields: the three descriptions come before name,
     * so arguments passed in field order would shift every string by one.
     */
    public OperatorData(Integer id, String description, String descriptionRu, String descriptionKr, String name, String balans, String networkUssd, String smsQoldiq, String daqiqaQoldiq, String cabinet) {
        this.id = id;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.name = name;
        this.balans = balans;
        this.networkUssd = networkUssd;
        this.smsQoldiq = smsQoldiq;
        this.daqiqaQoldiq = daqiqaQoldiq;
        this.cabinet = cabinet;
    }

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * "ru" gives descriptionRu, "en" gives description, and any other code, "uz" included, gives
     * descriptionKr; a null lang throws NullPointerException from equals.
     */
    public String getDescByLang(String lang) {
        return lang.equals("ru") ? this.descriptionRu : lang.equals("en") ? this.description : this.descriptionKr;
    }

    public String getDescriptionRu() {
        return this.descriptionRu;
    }

    public String getDescriptionKr() {
        return this.descriptionKr;
    }

    public String getBalans() {
        return this.balans;
    }

    public String getNetworkUssd() {
        return this.networkUssd;
    }

    public String getSmsQoldiq() {
        return this.smsQoldiq;
    }

    public String getDaqiqaQoldiq() {
        return this.daqiqaQoldiq;
    }

    public String getCabinet() {
        return this.cabinet;
    }
}
