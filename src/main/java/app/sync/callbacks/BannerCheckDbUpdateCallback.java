/*
 * Writes a Banner fetched by a Retrofit call over its stored counterpart, passing the parsed body
 * to updateBanner on the dbInstance of the CheckDbService given at construction.
 */
package app.sync.callbacks;

import uz.pdp.ussds11.models.Banner;
import uz.pdp.ussds11.service.CheckDbService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerCheckDbUpdateCallback implements Callback<Banner> {

    public final CheckDbService checkDbService;

    public BannerCheckDbUpdateCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<Banner> call, Response<Banner> response) {
        // A null response.body() is skipped, so updateBanner only ever receives a non-null Banner.
        if (response.body() != null)
            checkDbService.dbInstance.updateBanner(response.body());
    }

    /**
     * A failed call is dropped without logging or retry, so the stored banner stays as it was.
     */
    @Override
    public void onFailure(Call<Banner> call, Throwable t) {

    }
}
