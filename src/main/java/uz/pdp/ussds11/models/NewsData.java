/*
 * Holds one news item with its name and description in base, Ru and Kr variants, an operator, a
 * date and two links, all read from JSON through Gson's SerializedName. Unlike the other models,
 * operator is a String here, and the language getters send every code other than "ru" and "en" to
 * the Kr text.
 */
package uz.pdp.ussds11.models;

import com.google.gson.annotations.SerializedName;

public class NewsData {
    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "descriptionKr")
    public String descriptionKr;
    @SerializedName(value = "descriptionRu")
    public String descriptionRu;
    @SerializedName(value = "id")
    public Integer id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "nameKr")
    public String nameKr;
    @SerializedName(value = "nameRu")
    public String nameRu;
    @SerializedName(value = "operator")
    public String operator;
    /**
     * Filled from the "date" key, the only key that differs from its field name; the value is kept
     * as a string with no parsing.
     */
    @SerializedName(value = "date")
    public String time;
    /**
     * Links exist only in base and Ru variants; there is no Kr link field.
     */
    @SerializedName(value = "url")
    public String url;
    @SerializedName(value = "urlRu")
    public String urlRu;

    public NewsData() {
    }

    /**
     * Parameter order is name, nameKr, nameRu, the reverse of ContactData and ServiceData. Check
     * argument order when calling.
     */
    public NewsData(Integer id, String name, String nameKr, String nameRu, String description, String descriptionKr, String descriptionRu, String operator, String time, String url, String urlRu) {
        this.id = id;
        this.name = name;
        this.nameKr = nameKr;
        this.nameRu = nameRu;
        this.description = description;
        this.descriptionKr = descriptionKr;
        this.descriptionRu = descriptionRu;
        this.operator = operator;
        this.time = time;
        this.url = url;
        this.urlRu = urlRu;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNameRu() {
        return this.nameRu;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDescByLang(String lang) {
        // Checks "ru" first, then "en"; any other code, such as "uz" or "fr", gets descriptionKr,
        // whereas the ByLang getters in NetworkPagerData and ServiceData fall back to the base
        // text. A null lang throws NullPointerException from equals.
        return lang.equals("ru") ? this.descriptionRu : lang.equals("en") ? this.description : this.descriptionKr;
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

    public String getNameKr() {
        return this.nameKr;
    }

    public void setNameKr(String nameKr) {
        this.nameKr = nameKr;
    }

    public String getDescriptionKr() {
        return this.descriptionKr;
    }

    public void setDescriptionKr(String descriptionKr) {
        this.descriptionKr = descriptionKr;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Same rule as getDescByLang applied to the names: "ru" gives nameRu, "en" name, anything else
     * nameKr.
     */
    public String getNameByLang(String lang) {
        return lang.equals("ru") ? this.nameRu : lang.equals("en") ? this.name : this.nameKr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlRu() {
        return this.urlRu;
    }

    public void setUrlRu(String urlRu) {
        this.urlRu = urlRu;
    }
}
