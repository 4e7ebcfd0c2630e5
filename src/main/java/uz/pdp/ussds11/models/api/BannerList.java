package uz.pdp.ussds11.models.api;

import java.util.List;

import uz.pdp.ussds11.models.Banner;

/**
 * Wrapper around a list of banners. The list is null until assigned.
 */
public class BannerList {

    public List<Banner> list;

    public BannerList() {
    }

    public BannerList(List<Banner> list) {
        this.list = list;
    }

    public List<Banner> getList() {
        return list;
    }

    public void setList(List<Banner> list) {
        this.list = list;
    }
}
