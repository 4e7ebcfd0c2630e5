/*
 * Retrofit callback used with CheckDbService: a fetched ServicePagerData goes to insertSms on the
 * service's dbInstance. A failed call or a reply without a body writes nothing.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.service.CheckDbService;

public class SmsCheckDbInsertCallback implements Callback<ServicePagerData> {

    public final CheckDbService service;

    public SmsCheckDbInsertCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        // Non-2xx replies carry a null body in Retrofit, so they skip insertSms.
        if(response.body() != null){
            service.dbInstance.insertSms(response.body());
        }
    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
