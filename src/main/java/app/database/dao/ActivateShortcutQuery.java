/*
 * Supplies a reusable UPDATE for one shortcut_v2 row, bound in order cluster id, cluster protocol,
 * activation time and shortcut id; it stores the cluster choice and time and raises
 * activation_count by one, so 3 becomes 4.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ActivateShortcutQuery extends SharedSQLiteStatement {
    public ActivateShortcutQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The increment happens inside SQL, so the count is raised from whatever value the row
        // holds when the statement runs.
        return  "\n" +
                "        UPDATE shortcut_v2 \n" +
                "        SET last_selected_cluster_id = ?,\n" +
                "            last_selected_cluster_protocol = ?,\n" +
                "            activation_count = activation_count + 1, \n" +
                "            activated_at = ?\n" +
                "        WHERE shortcut_id = ?\n" +
                "    ";
    }
}
