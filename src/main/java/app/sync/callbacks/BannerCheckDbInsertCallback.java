/*
 * Stores a Banner fetched by a Retrofit call as a new database row, passing the parsed body to
 * insertBanner on the dbInstance of the CheckDbService given at construction.
 */
package app.sync.callbacks;

import uz.pdp.ussds11.models.Banner;
import uz.pdp.ussds11.service.CheckDbService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerCheckDbInsertCallback implements Callback<Banner> {

    public final CheckDbService checkDbService;

    public BannerCheckDbInsertCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<Banner> call, Response<Banner> response) {
        // A null response.body() is skipped, so insertBanner only ever receives a non-null Banner.
        if (response.body() != null)
            checkDbService.dbInstance.insertBanner(response.body());
    }

    /**
     * A failed call is dropped without logging or retry, so the database keeps whatever it held
     * before.
     */
    @Override
    public void onFailure(Call<Banner> call, Throwable t) {

    }
}
