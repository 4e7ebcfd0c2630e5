/*
 * Holds one menu item: an Integer id, an email, a bot URL and three info texts, with a getter and
 * a setter for each field.
 */
package uz.pdp.ussds11.models.api;

public class MenuItem {

    public Integer id;
    public String email;
    public String info;
    public String infoRu;
    public String infoKr;
    public String botUrl;

    /**
     * Leaves every field null, including id, because it is an Integer and not an int.
     */
    public MenuItem() {
    }

    /**
     * The argument order is not the field order: botUrl comes second, before email. Swapping those
     * two string arguments still compiles but stores each value in the other's field.
     */
    public MenuItem(Integer id, String botUrl, String email, String info, String infoRu, String infoKr) {
        this.id = id;
        this.botUrl = botUrl;
        this.email = email;
        this.info = info;
        this.infoRu = infoRu;
        this.infoKr = infoKr;
    }

    public String getBotUrl() {
        return botUrl;
    }

    public void setBotUrl(String botUrl) {
        this.botUrl = botUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfoKr() {
        return infoKr;
    }

    public void setInfoKr(String infoKr) {
        this.infoKr = infoKr;
    }

    public String getInfoRu() {
        return infoRu;
    }

    public void setInfoRu(String infoRu) {
        this.infoRu = infoRu;
    }
}
