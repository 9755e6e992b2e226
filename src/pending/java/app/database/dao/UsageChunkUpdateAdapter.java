package app.database.dao;

import androidx.room.RoomDatabase;
import d2.h_2;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.UsageChunkEntity;

/**
 * Updates a chunk by chunk_id. Because of OR ABORT, a constraint clash aborts the statement.
 */
public final class UsageChunkUpdateAdapter extends h_2 {
    public UsageChunkUpdateAdapter(a0_2 xface) {
        super(xface, 0);
    }

    @Override
    public String c() {
        return "UPDATE OR ABORT `usage_chunk` SET `chunk_id` = ?,`day` = ?,`duration` = ? WHERE `chunk_id` = ?";
    }

    @Override
    public void e(f_2 stmt, Object item) {
        UsageChunkEntity value = (UsageChunkEntity) item;
        stmt.l0(1, value.id);
        stmt.l0(2, value.day);
        stmt.l0(3, value.duration);
        // The id is bound twice, once as the new value and once in WHERE, so the key itself does
        // not change.
        stmt.l0(4, value.id);
    }
}
