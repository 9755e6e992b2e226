/*
 * Maps ClusterEntity objects to and from rows of the SQLite `cluster` table. It does this through
 * Room adapters and a shared statement, all built once in the constructor. Every write binds the
 * twelve columns by position, in the order the SQL lists them. The protocol list is stored as
 * text: the converter produces that text on write and parses it back on read. Each public method
 * runs in its own transaction, and an exception thrown before setTransactionSuccessful leaves the
 * transaction unmarked, so endTransaction rolls the work back.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.bundles.ClusterEntity;
import app.bundles.ProtocolDataEntity;
import app.prefs.ShortcutDataMapper;

/**
 * Data access for the `cluster` table. Each method calls database.assertNotSuspendingTransaction() and c() before its work,
 * calls s() only once the work succeeds, and calls m() in finally on every path.
 */
public final class ClusterDaoImpl implements ClusterDao {
    /**
     * Room database whose transactions wrap every method here; each adapter is given it so they
     * compile their statements against it.
     */
    public final RoomDatabase database;
    /**
     * Adapter behind insert(): an insert that would break a uniqueness constraint of the table is
     * skipped, and the stored row stays unchanged.
     */
    public final EntityInsertionAdapter<Object> insertIgnoreAdapter;
    /**
     * Adapter behind update(): rewrites all twelve columns of the row whose cluster_id equals the
     * entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<Object> updateAdapter;
    /**
     * Shared DELETE FROM cluster statement; acquire and release must be paired so Room can reuse
     * the compiled statement.
     */
    public final ClusterDeleteAll deleteAdapter;
    /**
     * Converts the protocol list to the text held in the protocols column and back; the write
     * adapters and getAll all use this one instance.
     */
    public final ShortcutDataMapper converter = new ShortcutDataMapper();

    public ClusterDaoImpl(RoomDatabase database) {
        this.database = database;

        // Insert-or-replace adapter; created but not kept in a field
        new EntityInsertionAdapter<Object>(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `cluster` (`cluster_id`,`host_name`,`protocols`,`country_code`,`latitude`,`longitude`,`city`,`load_index`,`capacity`,`ping`,`city_slug`,`pinged_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                // Positions 1 to 12 follow the column list of the query above; string columns get
                // bindNull when the field is null, and primitive columns are bound directly.
                ClusterEntity clusterEntity = (ClusterEntity) obj;
                String clusterId = clusterEntity.id;
                if (clusterId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, clusterId);
                }
                String hostName = clusterEntity.hostName;
                if (hostName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, hostName);
                }
                ShortcutDataMapper deviceMapper = ClusterDaoImpl.this.converter;
                List<ProtocolDataEntity> list = clusterEntity.protocols;
                String protocolsText = deviceMapper.formatProtocolList(list);
                if (protocolsText == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, protocolsText);
                }
                String countryCode = clusterEntity.countryCode;
                if (countryCode == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, countryCode);
                }
                statement.bindDouble(5, clusterEntity.latitude);
                statement.bindDouble(6, clusterEntity.longitude);
                if (clusterEntity.city == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, clusterEntity.city);
                }
                statement.bindLong(8, clusterEntity.loadIndex);
                statement.bindLong(9, clusterEntity.capacity);
                statement.bindLong(10, clusterEntity.ping);
                if (clusterEntity.citySlug == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, clusterEntity.citySlug);
                }
                statement.bindLong(12, clusterEntity.pingedAt);
            }
        };

        // Built like the adapter above, but with OR IGNORE, so a conflicting insert changes
        // nothing instead of replacing the stored row.
        insertIgnoreAdapter = new EntityInsertionAdapter<Object>(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR IGNORE INTO `cluster` (`cluster_id`,`host_name`,`protocols`,`country_code`,`latitude`,`longitude`,`city`,`load_index`,`capacity`,`ping`,`city_slug`,`pinged_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                ClusterEntity clusterEntity = (ClusterEntity) obj;
                String clusterId = clusterEntity.id;
                if (clusterId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, clusterId);
                }
                String hostName = clusterEntity.hostName;
                if (hostName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, hostName);
                }
                ShortcutDataMapper deviceMapper = ClusterDaoImpl.this.converter;
                // Protocols are bound as the converter's text form; when formatProtocolList
                // returns null the column is stored as NULL, and getAll hands that NULL back to
                // parseProtocolList.
                List<ProtocolDataEntity> list = clusterEntity.protocols;
                String protocolsText = deviceMapper.formatProtocolList(list);
                if (protocolsText == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, protocolsText);
                }
                String countryCode = clusterEntity.countryCode;
                if (countryCode == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, countryCode);
                }
                // Latitude and longitude are primitives, so they have no null path and are always
                // bound as REAL values.
                statement.bindDouble(5, clusterEntity.latitude);
                statement.bindDouble(6, clusterEntity.longitude);
                if (clusterEntity.city == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, clusterEntity.city);
                }
                // Load index, capacity and ping are bound as INTEGER; getAll reads ping back with
                // getInt and the other two with getLong.
                statement.bindLong(8, clusterEntity.loadIndex);
                statement.bindLong(9, clusterEntity.capacity);
                statement.bindLong(10, clusterEntity.ping);
                if (clusterEntity.citySlug == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, clusterEntity.citySlug);
                }
                statement.bindLong(12, clusterEntity.pingedAt);
            }
        };
        // With UPDATE OR ABORT, a constraint violation aborts the statement and throws, so
        // update() skips setTransactionSuccessful and the transaction rolls back.
        updateAdapter = new EntityDeletionOrUpdateAdapter<Object>(database) {
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `cluster` SET `cluster_id` = ?,`host_name` = ?,`protocols` = ?,`country_code` = ?,`latitude` = ?,`longitude` = ?,`city` = ?,`load_index` = ?,`capacity` = ?,`ping` = ?,`city_slug` = ?,`pinged_at` = ? WHERE `cluster_id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                ClusterEntity clusterEntity = (ClusterEntity) obj;
                String clusterId = clusterEntity.id;
                if (clusterId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, clusterId);
                }
                String hostName = clusterEntity.hostName;
                if (hostName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, hostName);
                }
                ShortcutDataMapper deviceMapper = ClusterDaoImpl.this.converter;
                List<ProtocolDataEntity> list = clusterEntity.protocols;
                String protocolsText = deviceMapper.formatProtocolList(list);
                if (protocolsText == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, protocolsText);
                }
                String countryCode = clusterEntity.countryCode;
                if (countryCode == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, countryCode);
                }
                statement.bindDouble(5, clusterEntity.latitude);
                statement.bindDouble(6, clusterEntity.longitude);
                if (clusterEntity.city == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, clusterEntity.city);
                }
                statement.bindLong(8, clusterEntity.loadIndex);
                statement.bindLong(9, clusterEntity.capacity);
                statement.bindLong(10, clusterEntity.ping);
                if (clusterEntity.citySlug == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, clusterEntity.citySlug);
                }
                statement.bindLong(12, clusterEntity.pingedAt);
                // Position 13 is the WHERE key and reuses the entity's own id, so this update
                // cannot change a row's cluster_id; a null id binds NULL, and `cluster_id = NULL`
                // matches no row in SQL.
                String whereClusterId = clusterEntity.id;
                if (whereClusterId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, whereClusterId);
                }
            }
        };
        deleteAdapter = new ClusterDeleteAll(database);
    }

    @Override
    public final void deleteAll() {
        // deleteAdapter.release(statement) runs in finally after m(), so it is reached even when I()
        // throws.
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens; if acquire is not paired
        // with release, the compiled statement is not returned for reuse.
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            // Removes every row in one statement; an empty table is not an error.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(statement);
        }
    }

    @Override
    public final List<ClusterEntity> getAll() {
        // Pooled query object with zero bind arguments; it is released in the inner finally once
        // the cursor is closed.
        RoomSQLiteQuery roomSql = RoomSQLiteQuery.acquire("SELECT * from cluster", 0);
        database.assertNotSuspendingTransaction();
        // The whole read runs inside one transaction, which is committed after the last row even
        // though nothing is written.
        database.beginTransaction();
        try {
            Cursor query = androidx.room.util.DBUtil.query(database, roomSql, false);
            List<ClusterEntity> list = null;
            try {
                // Column positions are looked up by name once, before the loop;
                // getColumnIndexOrThrow throws if any of the twelve columns is missing from the
                // result.
                int clusterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "cluster_id");
                int hostNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "host_name");
                int protocolsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "protocols");
                int countryCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "country_code");
                int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int cityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "city");
                int loadIndexIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "load_index");
                int capacityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "capacity");
                int pingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ping");
                int citySlugIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "city_slug");
                int pingedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "pinged_at");
                // Sized to the row count up front; an empty table yields an empty list, never
                // null.
                list = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    // Text columns are checked with isNull so that SQL NULL becomes a Java null;
                    // numeric columns are read directly with no null check.
                    boolean isNull = query.isNull(clusterIdIndex);
                    String citySlug = null;
                    String clusterId = isNull ? null : query.getString(clusterIdIndex);
                    String hostName = query.isNull(hostNameIndex) ? null : query.getString(hostNameIndex);
                    String protocolsText;
                    if (query.isNull(protocolsIndex)) {
                        protocolsText = null;
                    } else {
                        protocolsText = query.getString(protocolsIndex);
                    }
                    // The stored text, or null for a NULL column, is turned back into the protocol
                    // list by the same converter that wrote it.
                    List<ProtocolDataEntity> parseProtocolList = converter.parseProtocolList(protocolsText);
                    String countryCode = query.isNull(countryCodeIndex) ? null : query.getString(countryCodeIndex);
                    double latitude = query.getDouble(latitudeIndex);
                    double longitude = query.getDouble(longitudeIndex);
                    String city = query.isNull(cityIndex) ? null : query.getString(cityIndex);
                    long loadIndex = query.getLong(loadIndexIndex);
                    long capacity = query.getLong(capacityIndex);
                    int ping = query.getInt(pingIndex);
                    // citySlug starts as null and is assigned only when the column holds a value.
                    if (!query.isNull(citySlugIndex)) {
                        citySlug = query.getString(citySlugIndex);
                    }
                    // Constructor arguments follow the column order; pinged_at is read inline as
                    // the twelfth value.
                    list.add(new ClusterEntity(clusterId, hostName, parseProtocolList, countryCode, latitude, longitude, city, loadIndex, capacity, ping, citySlug, query.getLong(pingedAtIndex)));
                }
                // If any row fails to convert, the exception skips this mark, and the inner
                // finally still closes the cursor and releases the query.
                database.setTransactionSuccessful();
                return list;
            } finally {
                query.close();
                roomSql.release();
            }
        } finally {
            // Runs after the cursor is closed and the query released, and ends the transaction
            // whether or not the read succeeded.
            database.endTransaction();
        }
    }

    @Override
    public final long insert(ClusterEntity clusterEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The returned row id comes straight from the OR IGNORE adapter; on Android, a skipped
            // insert reports -1 rather than the existing row's id.
            long rowId = insertIgnoreAdapter.insertAndReturnId(clusterEntity);
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void update(ClusterEntity clusterEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of rows changed, and that number is discarded, so an
            // entity whose id matches no row is ignored without error.
            updateAdapter.handle(clusterEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
