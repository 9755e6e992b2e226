/*
 * Shared statement that deletes every row of the product table, reused by ProductDaoImpl.clear
 * through acquire and release.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductDeleteAllQuery extends SharedSQLiteStatement {

    public ProductDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM product";
    }
}
