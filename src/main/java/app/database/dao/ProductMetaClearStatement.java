/*
 * Shared statement that deletes every product_meta row, acquired and released by the meta DAO's
 * deleteAll.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductMetaClearStatement extends SharedSQLiteStatement {
    public ProductMetaClearStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM product_meta";
    }
}
