/*
 * Reusable Room statement that deletes the ShortcutClusterCrossRef rows whose shortcut_id equals
 * its single bound parameter and leaves all other rows.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShortcutClusterCrossRefDeleteStatement extends SharedSQLiteStatement {
    public ShortcutClusterCrossRefDeleteStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ShortcutClusterCrossRef WHERE shortcut_id = ?";
    }
}
