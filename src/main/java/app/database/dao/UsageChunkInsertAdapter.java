/*
 * Binds the id, day and duration of a UsageChunkEntity as longs into an INSERT OR REPLACE on
 * usage_chunk.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.UsageChunkEntity;

public final class UsageChunkInsertAdapter extends EntityInsertionAdapter<Object> {
    public UsageChunkInsertAdapter(RoomDatabase xface) {
        super(xface);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so such an entity is inserted without an
        // explicit chunk_id, while any other id replaces a conflicting row.
        return "INSERT OR REPLACE INTO `usage_chunk` (`chunk_id`,`day`,`duration`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object item) {
        UsageChunkEntity value = (UsageChunkEntity) item;
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.day);
        stmt.bindLong(3, value.duration);
    }
}
