/*
 * Carries a list of ServiceData in one public field, list. It is null after the no-argument
 * constructor and is replaced as a whole by the setter.
 */
package uz.pdp.ussds11.models.api;

import java.util.List;

import uz.pdp.ussds11.models.ServiceData;

public class ServiceCategoryList {

    public List<ServiceData> list;

    public ServiceCategoryList() {
    }

    public ServiceCategoryList(List<ServiceData> list) {
        this.list = list;
    }

    public List<ServiceData> getList() {
        return list;
    }

    public void setList(List<ServiceData> list) {
        this.list = list;
    }
}
