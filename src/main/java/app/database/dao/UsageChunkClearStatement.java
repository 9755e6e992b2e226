/*
 * Reusable Room statement that deletes every row of usage_chunk when executed, with no parameters
 * to bind.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UsageChunkClearStatement extends SharedSQLiteStatement {
    public UsageChunkClearStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM usage_chunk";
    }
}
