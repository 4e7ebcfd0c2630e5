/*
 * Retrofit callback used by the notification-list sync for tarif update entries, passing the
 * fetched TarifData to updateTarif on the CheckDbService database.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.TarifData;
import uz.pdp.ussds11.service.CheckDbService;

public class TarifDbUpdateCallback implements Callback<TarifData> {

    public final CheckDbService service;
    public TarifDbUpdateCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<TarifData> call, Response<TarifData> response) {
        // Error replies have a null body and change nothing.
        if(response.body() != null){
            service.dbInstance.updateTarif(response.body());
        }
    }

    @Override
    public void onFailure(Call<TarifData> call, Throwable t) {

    }
}
