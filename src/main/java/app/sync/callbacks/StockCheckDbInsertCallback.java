package app.sync.callbacks;

import uz.pdp.ussds11.models.StockData;
import uz.pdp.ussds11.service.CheckDbService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Inserts a StockData result through checkDbService's dbInstance.
 */
public class StockCheckDbInsertCallback implements d_2<StockData> {

    public final CheckDbService checkDbService;

    public StockCheckDbInsertCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void a(b_2<StockData> call, d0<StockData> response) {
        // A null response.b is skipped, so insertStock only ever receives a non-null StockData.
        if (response.b != null) {
            checkDbService.dbInstance.insertStock(response.b);
        }
    }

    @Override
    public void a(b_2<StockData> call, Throwable t) {

    }
}
