package uz.pdp.ussds11.models;

import a.c.d.b0.b_2;

/**
 * Holds one news item. time is filled from "date", and operator is text here although other models
 * use Integer. There is urlRu but no Kr URL variant.
 */
public class NewsData {
    @b_2(value = "description")
    public String description;
    @b_2(value = "descriptionKr")
    public String descriptionKr;
    @b_2(value = "descriptionRu")
    public String descriptionRu;
    @b_2(value = "id")
    public Integer id;
    @b_2(value = "name")
    public String name;
    @b_2(value = "nameKr")
    public String nameKr;
    @b_2(value = "nameRu")
    public String nameRu;
    @b_2(value = "operator")
    public String operator;
    @b_2(value = "date")
    public String time;
    @b_2(value = "url")
    public String url;
    @b_2(value = "urlRu")
    public String urlRu;

    public NewsData() {
    }

    /**
     * Parameter order is name, nameKr, nameRu, the reverse of ContactData and NetworkData. Check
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

    /**
     * Only "ru" and "en" are matched. Every other code, including "uz", falls through to the Kr
     * field. NetworkPagerData instead falls back to the base field. A null lang throws
     * NullPointerException from equals.
     */
    public String getDescByLang(String lang) {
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
     * Same mapping as getDescByLang: "ru" gives Ru, "en" gives base, and anything else gives Kr.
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
