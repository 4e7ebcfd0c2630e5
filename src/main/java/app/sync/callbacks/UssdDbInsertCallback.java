/*
 * Retrofit callback the notification-list sync attaches to ussd insert fetches; it stores the
 * fetched UssdData through insertUssd on the CheckDbService database.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.UssdData;
import uz.pdp.ussds11.service.CheckDbService;

public class UssdDbInsertCallback implements Callback<UssdData> {

    public final CheckDbService service;

    public UssdDbInsertCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<UssdData> call, Response<UssdData> response) {
        // Error replies carry a null body, so they insert nothing.
        if(response.body() != null){
            service.dbInstance.insertUssd(response.body());
        }
    }

    @Override
    public void onFailure(Call<UssdData> call, Throwable t) {

    }
}
