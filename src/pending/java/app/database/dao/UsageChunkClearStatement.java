package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Empties the usage_chunk table. The statement takes no arguments.
 */
public final class UsageChunkClearStatement extends l0_2 {
    public UsageChunkClearStatement(a0_2 db) {
        super(db);
    }

    @Override
    public String c() {
        return "DELETE FROM usage_chunk";
    }
}
