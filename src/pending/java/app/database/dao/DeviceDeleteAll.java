package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The statement has no WHERE clause, so executing it removes every row of the device table.
 */
public final class DeviceDeleteAll extends l0_2 {

    public DeviceDeleteAll(a0_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM device";
    }
}
