/*
 * Reusable Room statement that deletes every row of ShortcutClusterCrossRef, whatever its shortcut
 * or cluster.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShortcutClusterCrossRefClearStatement extends SharedSQLiteStatement {
    public ShortcutClusterCrossRefClearStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ShortcutClusterCrossRef";
    }
}
