/*
 * Wraps a list of OperatorData in the public field list. The empty constructor leaves it null, and
 * the other constructor and the setter store the reference they are given.
 */
package uz.pdp.ussds11.models.api;

import java.util.List;

import uz.pdp.ussds11.models.OperatorData;

public class OperatorDataList {
    public List<OperatorData> list;

    public OperatorDataList() {
    }

    public OperatorDataList(List<OperatorData> list) {
        this.list = list;
    }

    public List<OperatorData> getList() {
        return list;
    }

    public void setList(List<OperatorData> list) {
        this.list = list;
    }
}
