package app.database.dao;

import androidx.room.RoomDatabase;
import d2.h_2;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.ShortcutClusterCrossRef;

/**
 * Writes each link as one row. Because of OR REPLACE, a row that clashes on a unique key is
 * replaced rather than failing the batch.
 */
public final class ShortcutClusterCrossRefInsertAdapter extends h_2 {
    public ShortcutClusterCrossRefInsertAdapter(a0_2 xface) {
        super(xface, 1);
    }

    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `ShortcutClusterCrossRef` (`shortcut_id`,`cluster_id`) VALUES (?,?)";
    }

    @Override
    public void e(f_2 stmt, Object item) {
        ShortcutClusterCrossRef value = (ShortcutClusterCrossRef) item;
        // Null ids take a separate branch, so D is never given a null value.
        if (value.shortcutId == null) {
            stmt.P0(1);
        } else {
            stmt.D(1, value.shortcutId);
        }
        if (value.clusterId == null) {
            stmt.P0(2);
        } else {
            stmt.D(2, value.clusterId);
        }
    }
}
