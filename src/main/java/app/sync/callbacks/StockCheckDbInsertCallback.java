/*
 * Stores a StockData fetched by a Retrofit call as a new database row, passing the parsed body to
 * insertStock on the dbInstance of the CheckDbService given at construction.
 */
package app.sync.callbacks;

import uz.pdp.ussds11.models.StockData;
import uz.pdp.ussds11.service.CheckDbService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockCheckDbInsertCallback implements Callback<StockData> {

    public final CheckDbService checkDbService;

    public StockCheckDbInsertCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<StockData> call, Response<StockData> response) {
        // A null response.body() is skipped, so insertStock only ever receives a non-null StockData.
        if (response.body() != null) {
            checkDbService.dbInstance.insertStock(response.body());
        }
    }

    /**
     * Retrofit sends network and response-conversion errors here, and they are dropped without
     * logging or retry, so no stock row is added.
     */
    @Override
    public void onFailure(Call<StockData> call, Throwable t) {

    }
}
