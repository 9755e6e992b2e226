/*
 * Binds a UsageChunkEntity to an update of the usage_chunk row matched by its chunk_id, aborting
 * the statement on a constraint violation.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.UsageChunkEntity;

public final class UsageChunkUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public UsageChunkUpdateAdapter(RoomDatabase xface) {
        super(xface);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `usage_chunk` SET `chunk_id` = ?,`day` = ?,`duration` = ? WHERE `chunk_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object item) {
        UsageChunkEntity value = (UsageChunkEntity) item;
        // The id is bound twice, as the new chunk_id at position 1 and as the WHERE key at
        // position 4, so the row keeps its id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.day);
        stmt.bindLong(3, value.duration);
        stmt.bindLong(4, value.id);
    }
}
