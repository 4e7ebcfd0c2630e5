/*
 * Wraps a list of NetworkPagerData in one public field, list. The no-argument constructor leaves
 * it null, and the setter replaces the stored reference.
 */
package uz.pdp.ussds11.models.api;

import java.util.List;

import uz.pdp.ussds11.models.NetworkPagerData;

public class NetworkList {

    public List<NetworkPagerData> list;

    public NetworkList() {
    }

    public NetworkList(List<NetworkPagerData> list) {
        this.list = list;
    }

    public List<NetworkPagerData> getList() {
        return list;
    }

    public void setList(List<NetworkPagerData> list) {
        this.list = list;
    }
}
