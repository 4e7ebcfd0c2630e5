/*
 * Holds one contact entry, filled either field by field through the setters or all at once through
 * the seven-argument constructor. Unlike ServiceData, order is kept as text here, and id and
 * operator are Integer objects, so they stay null when never set.
 */
package uz.pdp.ussds11.models;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one contact entry. The SerializedName values pair fields with other key names: name, nameKr and
 * nameRu with the "description" keys, and tel with "ussdOrPhone".
 */
public class ContactData {
    public Integer id;
    @SerializedName(value = "description")
    public String name;
    @SerializedName(value = "descriptionKr")
    public String nameKr;
    @SerializedName(value = "descriptionRu")
    public String nameRu;
    public Integer operator;
    public String order;
    @SerializedName(value = "ussdOrPhone")
    public String tel;

    public ContactData() {
    }

    /**
     * Takes id, then the names as base, Ru, Kr, then tel, order and operator; note that nameRu
     * comes before nameKr here although the fields are declared the other way round, so positional
     * callers must follow this order.
     */
    public ContactData(Integer id, String name, String nameRu, String nameKr, String tel, String order, Integer operator) {
        this.id = id;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.tel = tel;
        this.order = order;
        this.operator = operator;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameRu() {
        return this.nameRu;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public String getNameKr() {
        return this.nameKr;
    }

    public void setNameKr(String nameKr) {
        this.nameKr = nameKr;
    }

    public String getTel() {
        return this.tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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
}
