/*
 * Gson fills this record for one code, and getNameByLang chooses nameRu for "ru", name for "en"
 * and nameKr for any other code.
 */
package uz.pdp.ussds11.models;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one USSD code with its name in three languages. order is kept as text.
 */
public class UssdData {
    public Integer id;
    public String name;
    public String nameRu;
    public String nameKr;
    /**
     * Gson reads this field from the JSON key ussdCode.
     */
    @SerializedName("ussdCode")
    public String ussd;
    public String order;
    public Integer operator;

    public UssdData() {
    }

    /**
     * Arguments follow field order: id, the three names, ussd, order, then operator.
     */
    public UssdData(Integer id, String name, String nameRu, String nameKr, String ussd, String order, Integer operator) {
        this.id = id;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.ussd = ussd;
        this.order = order;
        this.operator = operator;
    }

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * A null lang throws NullPointerException; an empty or unknown code falls through to nameKr.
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

    public String getUssd() {
        return this.ussd;
    }

    public String getOrder() {
        return this.order;
    }

    public Integer getOperator() {
        return this.operator;
    }
}
