/*
 * Supplies a reusable statement with no parameters that deletes every row of shortcut_v2 each time
 * it is executed.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllShortcutsQuery  extends SharedSQLiteStatement {
    public DeleteAllShortcutsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM shortcut_v2";
    }
}
