/*
 * Shared statement that deletes every row of the cluster table; ClusterDaoImpl.deleteAll acquires
 * it, runs it and releases it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClusterDeleteAll extends SharedSQLiteStatement {
    public ClusterDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM cluster";
    }
}
