/*
 * Retrofit callback bound to one CheckDbService, whose dbInstance receives the update; it keeps no
 * state of its own between calls.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.NewsData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received NewsData to updateNews without notifying. A null response.body() writes nothing.
 */
public class NewsCheckDbUpdateCallback implements Callback<NewsData> {
    public final CheckDbService service;

    public NewsCheckDbUpdateCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<NewsData> call, Response<NewsData> response) {
        // response.body() is read twice, but Retrofit returns the same parsed object both times,
        // so the value checked is the value written.
        if (response.body() != null) service.dbInstance.updateNews(response.body());
    }

    @Override
    public void onFailure(Call<NewsData> call, Throwable t) {
    }
}
