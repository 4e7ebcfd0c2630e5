package uz.pdp.ussds11.models.api;

import java.util.List;

/**
 * Wrapper around a list of menu items. The list is null until assigned.
 */
public class MenuDataList {

    public List<MenuItem> list;

    public MenuDataList() {
    }

    public MenuDataList(List<MenuItem> list) {
        this.list = list;
    }

    public List<MenuItem> getList() {
        return list;
    }

    public void setList(List<MenuItem> list) {
        this.list = list;
    }
}
