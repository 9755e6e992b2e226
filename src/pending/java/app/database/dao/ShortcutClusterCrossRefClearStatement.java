package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears every link row. The statement takes no arguments.
 */
public final class ShortcutClusterCrossRefClearStatement extends l0_2 {
    public ShortcutClusterCrossRefClearStatement(a0_2 db) {
        super(db);
    }

    @Override
    public String c() {
        return "DELETE FROM ShortcutClusterCrossRef";
    }
}
