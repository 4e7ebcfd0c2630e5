package app.sync.callbacks;

import java.util.List;

import uz.pdp.ussds11.models.DatabaseVersion;
import uz.pdp.ussds11.service.NotificationService;

/**
 * Only the first DatabaseVersion of the list is written. A null or empty list writes nothing.
 */
public class DatabaseVersionCallback implements f.d_2<List<DatabaseVersion>> {
    public final NotificationService notificationService;

    public DatabaseVersionCallback(NotificationService service) {
        notificationService = service;
    }

    @Override
    public void a(f.b_2<List<DatabaseVersion>> call, f.d0<List<DatabaseVersion>> response) {
        if (response.b != null && response.b.size() > 0)
            notificationService.dbInstance.updateDatabaseVersion(response.b.get(0));
    }

    @Override
    public void a(f.b_2<List<DatabaseVersion>> call, Throwable t) {
    }
}
