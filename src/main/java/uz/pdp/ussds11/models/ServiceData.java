/*
 * Plain model for one service category, read and written through getters and setters, with two
 * language pickers over its name and info variants. The pickers send "uz" to the Kr text, "ru" to
 * the Ru text, and "en" or any other code to the base text.
 */
package uz.pdp.ussds11.models;

/**
 * Holds one service category (network, service, sms or daqiqa) with base, Ru and Kr variants of
 * name and info. order is kept as a number.
 */
public class ServiceData {
    public Integer id;
    public String info;
    public String infoKr;
    public String infoRu;
    public String name;
    public String nameKr;
    public String nameRu;
    public Integer operator;
    /**
     * An Integer here, while ContactData and NetworkPagerData keep order as text; it stays null
     * until set.
     */
    public Integer order;

    public ServiceData() {
    }

    /**
     * id comes first, then the three names, the three infos, order and operator.
     */
    public ServiceData(Integer id, String name, String nameRu, String nameKr, String info, String infoRu, String infoKr, Integer order, Integer operator) {
        this.id = id;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.info = info;
        this.infoRu = infoRu;
        this.infoKr = infoKr;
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

    /**
     * Example: "uz" returns nameKr, while "de" falls to the default and returns name. A null lang
     * throws NullPointerException from the String switch, so callers must always pass a code.
     */
    public String getNameByLang(String lang) {
        switch (lang) {
            case "uz":
                return this.nameKr;
            case "ru":
                return this.nameRu;
            case "en":
                return this.name;
            default:
                return this.name;
        }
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

    public String getInfo() {
        return this.info;
    }

    /**
     * Uses the same cases and default as getNameByLang, over info, infoRu and infoKr.
     */
    public String getInfoByLang(String lang) {
        switch (lang) {
            case "uz":
                return this.infoKr;
            case "ru":
                return this.infoRu;
            case "en":
                return this.info;
            default:
                return this.info;
        }
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfoRu() {
        return this.infoRu;
    }

    public void setInfoRu(String infoRu) {
        this.infoRu = infoRu;
    }

    public String getInfoKr() {
        return this.infoKr;
    }

    public void setInfoKr(String infoKr) {
        this.infoKr = infoKr;
    }

    public Integer getOperator() {
        return this.operator;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public Integer getOrder() {
        return this.order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
