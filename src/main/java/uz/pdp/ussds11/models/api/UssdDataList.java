/*
 * Carries a list of UssdData in the public field list. It stays null until the constructor or the
 * setter supplies one.
 */
package uz.pdp.ussds11.models.api;

import java.util.List;

import uz.pdp.ussds11.models.UssdData;

public class UssdDataList {
    public List<UssdData> list;

    public UssdDataList() {
    }

    public UssdDataList(List<UssdData> list) {
        this.list = list;
    }

    public List<UssdData> getList() {
        return list;
    }

    public void setList(List<UssdData> list) {
        this.list = list;
    }
}
