package uz.pdp.ussds11.models.api;

import java.util.List;

import uz.pdp.ussds11.models.NewsData;

/**
 * Wrapper around a list of news. The list is null until assigned.
 */
public class NewsDataList {

    public List<NewsData> list;

    public NewsDataList() {
    }

    public NewsDataList(List<NewsData> list) {
        this.list = list;
    }

    public List<NewsData> getList() {
        return list;
    }

    public void setList(List<NewsData> list) {
        this.list = list;
    }
}
