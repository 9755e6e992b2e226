package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes every link for the single shortcut_id bound at placeholder 1.
 */
public final class ShortcutClusterCrossRefDeleteStatement extends l0_2 {
    public ShortcutClusterCrossRefDeleteStatement(a0_2 db) {
        super(db);
    }

    @Override
    public String c() {
        return "DELETE FROM ShortcutClusterCrossRef WHERE shortcut_id = ?";
    }
}
