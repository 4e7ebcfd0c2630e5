package app.sync.callbacks;

import uz.pdp.ussds11.models.NewsData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received NewsData to updateNews without notifying. A null response.b writes nothing.
 */
public class NewsDbCallback implements f.d_2<NewsData> {
    public final CheckDbService service;

    public NewsDbCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void a(f.b_2<NewsData> call, f.d0<NewsData> response) {
        if (response.b != null) service.dbInstance.updateNews(response.b);
    }

    @Override
    public void a(f.b_2<NewsData> call, Throwable t) {
    }
}
