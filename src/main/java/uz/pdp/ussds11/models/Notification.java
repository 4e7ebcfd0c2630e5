package uz.pdp.ussds11.models;

/**
 * One entry of the server's change list: which row (tableName, tableId) was inserted, updated or
 * deleted (type).
 */
public class Notification {
    public Integer id;
    public String type;
    public String tableName;
    public Integer tableId;

    public Notification() {
    }

    public String getType() {
        return this.type;
    }

    public String getTableName() {
        return this.tableName;
    }

    public Integer getTableId() {
        return this.tableId;
    }
}
