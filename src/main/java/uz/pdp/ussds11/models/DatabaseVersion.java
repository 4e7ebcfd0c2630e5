package uz.pdp.ussds11.models;

/**
 * One row of the server's databaseVersion list: the version the local data was synced to.
 */
public class DatabaseVersion {
    public Integer id;
    public Integer version;

    public DatabaseVersion() {
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getVersion() {
        return this.version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
