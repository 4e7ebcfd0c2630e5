package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.api.MenuItem;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received MenuItem to updateMenu. A null response.body() or the Throwable overload writes
 * nothing.
 */
public class MenuItemDbCallback implements Callback<MenuItem> {
    public final CheckDbService service;

    public MenuItemDbCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<MenuItem> call, Response<MenuItem> response) {
        if (response.body() != null)
            service.dbInstance.updateMenu(response.body());
    }

    @Override
    public void onFailure(Call<MenuItem> call, Throwable t) {
    }
}
