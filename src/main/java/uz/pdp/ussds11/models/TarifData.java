/*
 * Gson fills this tariff record, and its only logic is picking a language variant. getNameByLang,
 * getDescByLang and getBatafsilByLang share one rule: "ru" gives the Ru field, "en" gives the base
 * field, and any other code gives the Kr field. Two fields take JSON keys that differ from their
 * names.
 */
package uz.pdp.ussds11.models;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one tariff plan: name, description and details (batafsil) in three languages, an image
 * path and the USSD code that switches to it. order is kept as text.
 */
public class TarifData {
    public Integer id;
    public String name;
    public String nameRu;
    public String nameKr;
    public String description;
    public String descriptionRu;
    public String descriptionKr;
    public String batafsil;
    public String batafsilRu;
    public String batafsilKr;
    /**
     * Gson reads this field from the JSON key image, while the field and its getter use img.
     */
    @SerializedName("image")
    public String img;
    /**
     * Gson reads this field from the JSON key ussdCode.
     */
    @SerializedName("ussdCode")
    public String ussd;
    public String order;
    public Integer operator;

    public TarifData() {
    }

    /**
     * Parameter order differs from field order: img comes second, right after id, and ussd, order
     * and operator close the list, so arguments passed in field order would shift each string.
     */
    public TarifData(Integer id, String img, String name, String nameRu, String nameKr, String description, String descriptionRu, String descriptionKr, String batafsil, String batafsilRu, String batafsilKr, String ussd, String order, Integer operator) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.batafsil = batafsil;
        this.batafsilRu = batafsilRu;
        this.batafsilKr = batafsilKr;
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
     * For example, lang "uz" returns nameKr, as does any unknown code; a null lang throws
     * NullPointerException from equals.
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

    public String getBatafsil() {
        return this.batafsil;
    }

    /**
     * Applies the same rule to the detail texts; a null batafsilRu comes back as null, with no
     * fallback to another language.
     */
    public String getBatafsilByLang(String lang) {
        return lang.equals("ru") ? this.batafsilRu : lang.equals("en") ? this.batafsil : this.batafsilKr;
    }

    public String getBatafsilRu() {
        return this.batafsilRu;
    }

    public String getBatafsilKr() {
        return this.batafsilKr;
    }

    public String getImg() {
        return this.img;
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
