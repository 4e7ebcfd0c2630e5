/*
 * Wraps a list of ServicePagerData in one public field, list. The no-argument constructor leaves
 * it null, and the setter swaps in the given reference.
 */
package uz.pdp.ussds11.models.api;

import java.util.List;

import uz.pdp.ussds11.models.ServicePagerData;

public class ServiceList {

    public List<ServicePagerData> list;

    public ServiceList() {
    }

    public ServiceList(List<ServicePagerData> list) {
        this.list = list;
    }

    public List<ServicePagerData> getList() {
        return list;
    }

    public void setList(List<ServicePagerData> list) {
        this.list = list;
    }
}
