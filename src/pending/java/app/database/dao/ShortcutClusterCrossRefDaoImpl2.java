package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.ShortcutClusterCrossRef;

import java.util.List;

/**
 * Stores links between shortcuts and clusters. Each write runs inside a try/finally so the closing
 * call on the database always runs, even when a write throws.
 */
public final class ShortcutClusterCrossRefDaoImpl2 implements TagStore {
    public final a0_2 database;

    public final ShortcutClusterCrossRefInsertAdapter insertAdapter;

    public final ShortcutClusterCrossRefClearStatement clearStatement;

    public ShortcutClusterCrossRefDaoImpl2(a0_2 __db) {
        this.database = __db;
        this.insertAdapter = new ShortcutClusterCrossRefInsertAdapter(__db);
        this.clearStatement = new ShortcutClusterCrossRefClearStatement(__db);
        new ShortcutClusterCrossRefDeleteStatement(__db);
    }

    @Override
    public void save(final List<ShortcutClusterCrossRef> ref) {
        // This call comes before the try block, so if it throws, the finally block never runs.
        database.b();
        database.c();
        try {
            insertAdapter.g(ref);
            database.s();
        } finally {
            database.m();
        }
    }

    @Override
    public void deleteAll() {
        database.b();
        // The statement is taken before the try block and handed back in the finally block, after
        // the database call there.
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
