/*
 * Holds a list of TarifData in the public field list. The no-argument constructor leaves it null,
 * and the setter replaces it whole.
 */
package uz.pdp.ussds11.models.api;

import java.util.List;

import uz.pdp.ussds11.models.TarifData;

public class TarifList {

    public List<TarifData> list;

    public TarifList() {
    }

    public TarifList(List<TarifData> list) {
        this.list = list;
    }

    public List<TarifData> getList() {
        return list;
    }

    public void setList(List<TarifData> list) {
        this.list = list;
    }
}
