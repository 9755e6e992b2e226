package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Updates the stored cluster selection alone, without counting an activation.
 */
public final class SelectClusterQuery extends l0_2 {
    public SelectClusterQuery(a0_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return  "\n" +
                "        UPDATE shortcut_v2 \n" +
                "        SET last_selected_cluster_id = ?,\n" +
                "            last_selected_cluster_protocol = ?\n" +
                "        WHERE shortcut_id = ?\n" +
                "    ";
    }
}
