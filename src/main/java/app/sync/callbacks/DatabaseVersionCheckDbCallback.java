package app.sync.callbacks;

import java.util.List;

import uz.pdp.ussds11.models.DatabaseVersion;
import uz.pdp.ussds11.service.CheckDbService;
import f.b_2;
import f.d_2;
import f.d0;

/**
 * Records one DatabaseVersion from a list result through checkDbService's dbInstance.
 */
public class DatabaseVersionCheckDbCallback implements d_2<List<DatabaseVersion>> {

    public final CheckDbService checkDbService;

    public DatabaseVersionCheckDbCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void a(b_2<List<DatabaseVersion>> call, d0<List<DatabaseVersion>> response) {
        // Only the first entry is inserted. A null or empty list inserts nothing, and the entries
        // after the first are never read.
        if (response.b != null && response.b.size() > 0)
            checkDbService.dbInstance.insertDatabaseVersion(response.b.get(0));
    }

    @Override
    public void a(b_2<List<DatabaseVersion>> call, Throwable t) {

    }
}
