package uz.pdp.ussds11.models.api;

import java.util.List;

import uz.pdp.ussds11.models.StockData;

/**
 * Wrapper around a list of promotions. The list is null until assigned.
 */
public class StockDataList {

    public List<StockData> list;

    public StockDataList() {
    }

    public StockDataList(List<StockData> list) {
        this.list = list;
    }

    public List<StockData> getList() {
        return list;
    }

    public void setList(List<StockData> list) {
        this.list = list;
    }
}
