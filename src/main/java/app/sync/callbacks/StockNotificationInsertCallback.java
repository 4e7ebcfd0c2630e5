package app.sync.callbacks;

import uz.pdp.ussds11.models.StockData;
import uz.pdp.ussds11.service.NotificationService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Inserts a StockData result through notificationService's dbInstance.
 */
public class StockNotificationInsertCallback implements d_2<StockData> {

    public final NotificationService notificationService;

    public StockNotificationInsertCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void a(b_2<StockData> call, d0<StockData> response) {
        // A null response.b is skipped, so insertStock only ever receives a non-null StockData.
        if (response.b != null)
            notificationService.dbInstance.insertStock(response.b);
    }

    @Override
    public void a(b_2<StockData> call, Throwable t) {

    }
}
