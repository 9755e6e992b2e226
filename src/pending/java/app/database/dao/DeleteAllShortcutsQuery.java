package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Statement used by clear(). It has no WHERE clause, so it removes every shortcut row.
 */
public final class DeleteAllShortcutsQuery  extends l0_2 {
    public DeleteAllShortcutsQuery(a0_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM shortcut_v2";
    }
}
