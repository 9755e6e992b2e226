/*
 * Shared Room statement that deletes every row of the device table; it is compiled once and reused
 * between acquire and release.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeviceDeleteAll extends SharedSQLiteStatement {

    public DeviceDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM device";
    }
}
