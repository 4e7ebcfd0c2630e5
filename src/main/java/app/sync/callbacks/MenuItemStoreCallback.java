/*
 * Retrofit callback that takes a fetched MenuItem and writes it into the local database held by a
 * NotificationService.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussds11.models.api.MenuItem;
import uz.pdp.ussds11.service.NotificationService;

/**
 * Overwrites a stored menu item with the fetched one through updateMenu.
 */
public class MenuItemStoreCallback implements Callback<MenuItem> {

    public final NotificationService service;

    public MenuItemStoreCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<MenuItem> call, Response<MenuItem> response) {
        // For a non-2xx reply Retrofit leaves body() null, so error responses change nothing.
        if(response.body() != null){
            service.dbInstance.updateMenu(response.body());
        }
    }

    /**
     * Failures are ignored, and the stored menu item stays as it was.
     */
    @Override
    public void onFailure(Call<MenuItem> call, Throwable t) {

    }
}
