package app.sync.callbacks;

import uz.pdp.ussds11.models.api.MenuItem;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received MenuItem to updateMenu. A null response.b or the Throwable overload writes
 * nothing.
 */
public class MenuItemDbCallback implements f.d_2<MenuItem> {
    public final CheckDbService service;

    public MenuItemDbCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void a(f.b_2<MenuItem> call, f.d0<MenuItem> response) {
        if (response.b != null)
            service.dbInstance.updateMenu(response.b);
    }

    @Override
    public void a(f.b_2<MenuItem> call, Throwable t) {
    }
}
