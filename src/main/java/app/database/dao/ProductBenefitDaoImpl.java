/*
 * Writes product benefit rows through Room. insertAll passes a list to the insert adapter, and
 * deleteAll runs the shared clear statement. Each runs in its own transaction, which commits only
 * if setTransactionSuccessful is reached before endTransaction.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.ProductBenefitEntity;

import java.util.List;

public final class ProductBenefitDaoImpl implements ProductBenefitDao {
    public final RoomDatabase database;

    public final ProductBenefitInsertAdapter insertAdapter;

    public final ProductBenefitClearStatement clearStatement;

    public ProductBenefitDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new ProductBenefitInsertAdapter(__db);
        this.clearStatement = new ProductBenefitClearStatement(__db);
    }

    @Override
    public void insertAll(final List<ProductBenefitEntity> benefits) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(benefits);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after the
        // transaction ends, so it goes back to the shared pool even if the delete throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }
}
