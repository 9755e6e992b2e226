/*
 * Writes shortcut-to-cluster cross-reference rows through Room. insertAll stores a whole list in
 * one transaction, and deleteAll runs the shared clear statement in another.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.ShortcutClusterCrossRef;

import java.util.List;

public final class ShortcutClusterCrossRefDaoImpl implements ShortcutClusterCrossRefDao {
    public final RoomDatabase database;

    public final ShortcutClusterCrossRefInsertAdapter insertAdapter;

    public final ShortcutClusterCrossRefClearStatement clearStatement;

    public ShortcutClusterCrossRefDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new ShortcutClusterCrossRefInsertAdapter(__db);
        this.clearStatement = new ShortcutClusterCrossRefClearStatement(__db);
        new ShortcutClusterCrossRefDeleteStatement(__db);
    }

    @Override
    public void insertAll(final List<ShortcutClusterCrossRef> ref) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any row skips
            // setTransactionSuccessful and none of the rows are kept.
            insertAdapter.insert(ref);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is returned for reuse even when execution throws.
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
