/*
 * Supplies a reusable UPDATE that stores a chosen cluster id and protocol on one shortcut_v2 row,
 * bound in order cluster id, protocol, shortcut id, leaving activation_count and activated_at
 * unchanged.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SelectClusterQuery extends SharedSQLiteStatement {
    public SelectClusterQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return  "\n" +
                "        UPDATE shortcut_v2 \n" +
                "        SET last_selected_cluster_id = ?,\n" +
                "            last_selected_cluster_protocol = ?\n" +
                "        WHERE shortcut_id = ?\n" +
                "    ";
    }
}
