package app.database.dao;

import androidx.room.RoomDatabase;
import d2.h_2;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.UsageChunkEntity;

/**
 * Writes each chunk. OR REPLACE overwrites an existing row that clashes on a key.
 */
public final class UsageChunkInsertAdapter extends h_2 {
    public UsageChunkInsertAdapter(a0_2 xface) {
        super(xface, 1);
    }

    @Override
    public String c() {
        // nullif turns an id of 0 into NULL, so 0 is never stored as a chunk_id.
        return "INSERT OR REPLACE INTO `usage_chunk` (`chunk_id`,`day`,`duration`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void e(f_2 stmt, Object item) {
        UsageChunkEntity value = (UsageChunkEntity) item;
        stmt.l0(1, value.id);
        stmt.l0(2, value.day);
        stmt.l0(3, value.duration);
    }
}
