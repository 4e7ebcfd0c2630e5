/*
 * Gson fills this record, and its only logic is in getNameByLang and getDescByLang, which pick a
 * language variant. url and image have only base and Ru fields and no by-language getter.
 */
package uz.pdp.ussds11.models;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one promotion (aksiya): the fields of a news item plus an image in two languages. time is
 * filled from "date".
 */
public class StockData {
    public Integer id;
    public String name;
    public String nameKr;
    public String nameRu;
    public String description;
    public String descriptionKr;
    public String descriptionRu;
    public Integer operator;
    /**
     * Kept as the raw String from JSON; nothing here parses it into a date.
     */
    @SerializedName("date")
    public String time;
    public String url;
    public String urlRu;
    public String image;
    public String imageRu;

    /**
     * Gson uses this no-argument constructor when it builds instances from JSON, then sets the
     * fields.
     */
    public StockData() {
    }

    /**
     * Parameter order is name, nameKr, nameRu, as in NewsData.
     */
    public StockData(Integer id, String name, String nameKr, String nameRu, String description, String descriptionKr, String descriptionRu, Integer operator, String time, String url, String urlRu, String image, String imageRu) {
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
        this.image = image;
        this.imageRu = imageRu;
    }

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * "ru" gives nameRu, "en" gives name, and every other code, "uz" included, gives nameKr; a
     * null lang throws NullPointerException from equals.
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

    /**
     * Uses the same mapping as getNameByLang, applied to the descriptions.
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

    public Integer getOperator() {
        return this.operator;
    }

    public String getTime() {
        return this.time;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * There is no Kr variant for url or image, so a caller that wants a language chooses between
     * getUrl and getUrlRu itself.
     */
    public String getUrlRu() {
        return this.urlRu;
    }

    public String getImage() {
        return this.image;
    }

    public String getImageRu() {
        return this.imageRu;
    }
}
