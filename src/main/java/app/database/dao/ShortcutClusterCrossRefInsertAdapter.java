/*
 * Binds the shortcutId and clusterId of a ShortcutClusterCrossRef to an INSERT OR REPLACE into the
 * cross-reference table, binding NULL for either field when it is null.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.ShortcutClusterCrossRef;

public final class ShortcutClusterCrossRefInsertAdapter extends EntityInsertionAdapter<Object> {
    public ShortcutClusterCrossRefInsertAdapter(RoomDatabase xface) {
        super(xface);
    }

    @Override
    public String createQuery() {
        // A row that conflicts with an existing key replaces that row instead of aborting the
        // insert.
        return "INSERT OR REPLACE INTO `ShortcutClusterCrossRef` (`shortcut_id`,`cluster_id`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object item) {
        ShortcutClusterCrossRef value = (ShortcutClusterCrossRef) item;
        if (value.shortcutId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.shortcutId);
        }
        if (value.clusterId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.clusterId);
        }
    }
}
