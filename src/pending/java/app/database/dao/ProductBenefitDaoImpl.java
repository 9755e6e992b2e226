package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.ProductBenefitEntity;

import java.util.List;

/**
 * Stores product benefits. It follows the same pattern as the link store: the write or clear, then
 * its closing call in a finally block.
 */
public final class ProductBenefitDaoImpl implements ListStore {
    public final a0_2 database;

    public final ProductBenefitInsertAdapter insertAdapter;

    public final ProductBenefitClearStatement clearStatement;

    public ProductBenefitDaoImpl(a0_2 __db) {
        this.database = __db;
        this.insertAdapter = new ProductBenefitInsertAdapter(__db);
        this.clearStatement = new ProductBenefitClearStatement(__db);
    }

    @Override
    public void save(final List<ProductBenefitEntity> benefits) {
        // This runs outside the try block, so if it throws, the finally block is skipped.
        database.b();
        database.c();
        try {
            insertAdapter.g(benefits);
            database.s();
        } finally {
            database.m();
        }
    }

    @Override
    public void deleteAll() {
        database.b();
        // The statement is handed back in the finally block only after the closing database call.
        final f_2 _stmt = clearStatement.a();
        database.c();
        try {
            _stmt.I();
            database.s();
        } finally {
            database.m();
            clearStatement.d(_stmt);
        }
    }
}
