package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import d2.c0;

import java.util.ArrayList;
import java.util.List;

import app.bundles.ClusterEntity;
import app.bundles.ProtocolDataEntity;
import app.prefs.ShortcutDataMapper;

/**
 * Data access for the `cluster` table. Each method calls database.b() and c() before its work,
 * calls s() only once the work succeeds, and calls m() in finally on every path.
 */
public final class ShortcutClusterCrossRefDaoImpl implements LocalStore {
    public final a0_2 database;
    public final d2.h_2 insertIgnoreAdapter;
    public final d2.h_2 updateAdapter;
    public final ClusterDeleteAll deleteAdapter;
    public final ShortcutDataMapper converter = new ShortcutDataMapper();

    public ShortcutClusterCrossRefDaoImpl(a0_2 database) {
        this.database = database;

        // Insert-or-replace adapter; created but not kept in a field
        new d2.h_2(database, 1) {
            // The bind positions below must match this column list: twelve placeholders, numbered
            // 1 to 12 in the same order.
            @Override
            public final String c() {
                return "INSERT OR REPLACE INTO `cluster` (`cluster_id`,`host_name`,`protocols`,`country_code`,`latitude`,`longitude`,`city`,`load_index`,`capacity`,`ping`,`city_slug`,`pinged_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // d2.h_2
            public final void e(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
                ClusterEntity clusterEntity = (ClusterEntity) obj;
                String clusterId = clusterEntity.id;
                if (clusterId == null) {
                    statement.P0(1);
                } else {
                    statement.D(1, clusterId);
                }
                String hostName = clusterEntity.hostName;
                if (hostName == null) {
                    statement.P0(2);
                } else {
                    statement.D(2, hostName);
                }
                // Protocols are stored as text from formatProtocolList. getAll reads them back
                // with parseProtocolList, so the two must agree on the format.
                ShortcutDataMapper deviceMapper = ShortcutClusterCrossRefDaoImpl.this.converter;
                List<ProtocolDataEntity> list = clusterEntity.protocols;
                String protocolsText = deviceMapper.formatProtocolList(list);
                if (protocolsText == null) {
                    statement.P0(3);
                } else {
                    statement.D(3, protocolsText);
                }
                String countryCode = clusterEntity.countryCode;
                if (countryCode == null) {
                    statement.P0(4);
                } else {
                    statement.D(4, countryCode);
                }
                // Latitude, longitude and the numeric columns below have no null branch; they are
                // bound straight from the entity fields.
                statement.N(5, clusterEntity.latitude);
                statement.N(6, clusterEntity.longitude);
                if (clusterEntity.city == null) {
                    statement.P0(7);
                } else {
                    statement.D(7, clusterEntity.city);
                }
                statement.l0(8, clusterEntity.loadIndex);
                statement.l0(9, clusterEntity.capacity);
                statement.l0(10, clusterEntity.ping);
                if (clusterEntity.citySlug == null) {
                    statement.P0(11);
                } else {
                    statement.D(11, clusterEntity.citySlug);
                }
                statement.l0(12, clusterEntity.pingedAt);
            }
        };

        // Same twelve-column binding as above. With OR IGNORE, a row that would break a uniqueness
        // constraint is skipped and the stored row stays as it is.
        insertIgnoreAdapter = new d2.h_2(database, 1) {
            @Override
            public final String c() {
                return "INSERT OR IGNORE INTO `cluster` (`cluster_id`,`host_name`,`protocols`,`country_code`,`latitude`,`longitude`,`city`,`load_index`,`capacity`,`ping`,`city_slug`,`pinged_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // d2.h_2
            public final void e(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
                ClusterEntity clusterEntity = (ClusterEntity) obj;
                String clusterId = clusterEntity.id;
                if (clusterId == null) {
                    statement.P0(1);
                } else {
                    statement.D(1, clusterId);
                }
                String hostName = clusterEntity.hostName;
                if (hostName == null) {
                    statement.P0(2);
                } else {
                    statement.D(2, hostName);
                }
                ShortcutDataMapper deviceMapper = ShortcutClusterCrossRefDaoImpl.this.converter;
                List<ProtocolDataEntity> list = clusterEntity.protocols;
                String protocolsText = deviceMapper.formatProtocolList(list);
                if (protocolsText == null) {
                    statement.P0(3);
                } else {
                    statement.D(3, protocolsText);
                }
                String countryCode = clusterEntity.countryCode;
                if (countryCode == null) {
                    statement.P0(4);
                } else {
                    statement.D(4, countryCode);
                }
                statement.N(5, clusterEntity.latitude);
                statement.N(6, clusterEntity.longitude);
                if (clusterEntity.city == null) {
                    statement.P0(7);
                } else {
                    statement.D(7, clusterEntity.city);
                }
                statement.l0(8, clusterEntity.loadIndex);
                statement.l0(9, clusterEntity.capacity);
                statement.l0(10, clusterEntity.ping);
                if (clusterEntity.citySlug == null) {
                    statement.P0(11);
                } else {
                    statement.D(11, clusterEntity.citySlug);
                }
                statement.l0(12, clusterEntity.pingedAt);
            }
        };
        // Thirteen placeholders: the twelve SET columns, then the id again for the WHERE clause.
        updateAdapter = new d2.h_2(database, 0) {
            @Override
            public final String c() {
                return "UPDATE OR ABORT `cluster` SET `cluster_id` = ?,`host_name` = ?,`protocols` = ?,`country_code` = ?,`latitude` = ?,`longitude` = ?,`city` = ?,`load_index` = ?,`capacity` = ?,`ping` = ?,`city_slug` = ?,`pinged_at` = ? WHERE `cluster_id` = ?";
            }

            @Override
            public final void e(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
                ClusterEntity clusterEntity = (ClusterEntity) obj;
                String clusterId = clusterEntity.id;
                if (clusterId == null) {
                    statement.P0(1);
                } else {
                    statement.D(1, clusterId);
                }
                String hostName = clusterEntity.hostName;
                if (hostName == null) {
                    statement.P0(2);
                } else {
                    statement.D(2, hostName);
                }
                ShortcutDataMapper deviceMapper = ShortcutClusterCrossRefDaoImpl.this.converter;
                List<ProtocolDataEntity> list = clusterEntity.protocols;
                String protocolsText = deviceMapper.formatProtocolList(list);
                if (protocolsText == null) {
                    statement.P0(3);
                } else {
                    statement.D(3, protocolsText);
                }
                String countryCode = clusterEntity.countryCode;
                if (countryCode == null) {
                    statement.P0(4);
                } else {
                    statement.D(4, countryCode);
                }
                statement.N(5, clusterEntity.latitude);
                statement.N(6, clusterEntity.longitude);
                if (clusterEntity.city == null) {
                    statement.P0(7);
                } else {
                    statement.D(7, clusterEntity.city);
                }
                statement.l0(8, clusterEntity.loadIndex);
                statement.l0(9, clusterEntity.capacity);
                statement.l0(10, clusterEntity.ping);
                if (clusterEntity.citySlug == null) {
                    statement.P0(11);
                } else {
                    statement.D(11, clusterEntity.citySlug);
                }
                statement.l0(12, clusterEntity.pingedAt);
                // Position 13 repeats the entity's id, so the row matched is the one whose
                // cluster_id equals it. The SET writes that same id back.
                String whereClusterId = clusterEntity.id;
                if (whereClusterId == null) {
                    statement.P0(13);
                } else {
                    statement.D(13, whereClusterId);
                }
            }
        };
        deleteAdapter = new ClusterDeleteAll(database);
    }

    @Override
    public final void clear() {
        // deleteAdapter.d(statement) runs in finally after m(), so it is reached even when I()
        // throws.
        database.b();
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteAdapter.a();
        database.c();
        try {
            statement.I();
            database.s();
        } finally {
            database.m();
            deleteAdapter.d(statement);
        }
    }

    @Override
    public final List<ClusterEntity> getAll() {
        // The query has no placeholders, hence the argument count of 0.
        c0 roomSql = c0.c("SELECT * from cluster", 0);
        database.b();
        database.c();
        try {
            Cursor query = androidx.room.util.DBUtil.b(database, roomSql, false);
            List<ClusterEntity> list = null;
            try {
                // Column indexes are looked up by name once, so the loop does not depend on the
                // column order that SELECT * returns.
                int clusterIdIndex = androidx.room.util.CursorUtil.b(query, "cluster_id");
                int hostNameIndex = androidx.room.util.CursorUtil.b(query, "host_name");
                int protocolsIndex = androidx.room.util.CursorUtil.b(query, "protocols");
                int countryCodeIndex = androidx.room.util.CursorUtil.b(query, "country_code");
                int latitudeIndex = androidx.room.util.CursorUtil.b(query, "latitude");
                int longitudeIndex = androidx.room.util.CursorUtil.b(query, "longitude");
                int cityIndex = androidx.room.util.CursorUtil.b(query, "city");
                int loadIndexIndex = androidx.room.util.CursorUtil.b(query, "load_index");
                int capacityIndex = androidx.room.util.CursorUtil.b(query, "capacity");
                int pingIndex = androidx.room.util.CursorUtil.b(query, "ping");
                int citySlugIndex = androidx.room.util.CursorUtil.b(query, "city_slug");
                int pingedAtIndex = androidx.room.util.CursorUtil.b(query, "pinged_at");
                // getCount only sizes the list. An empty result returns an empty list, never null.
                list = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    // Text columns are checked with isNull before reading. The numeric columns are
                    // read directly.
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
                    // parseProtocolList also receives null when the column is null.
                    List<ProtocolDataEntity> parseProtocolList = converter.parseProtocolList(protocolsText);
                    String countryCode = query.isNull(countryCodeIndex) ? null : query.getString(countryCodeIndex);
                    double latitude = query.getDouble(latitudeIndex);
                    double longitude = query.getDouble(longitudeIndex);
                    String city = query.isNull(cityIndex) ? null : query.getString(cityIndex);
                    long loadIndex = query.getLong(loadIndexIndex);
                    long capacity = query.getLong(capacityIndex);
                    int ping = query.getInt(pingIndex);
                    if (!query.isNull(citySlugIndex)) {
                        citySlug = query.getString(citySlugIndex);
                    }
                    list.add(new ClusterEntity(clusterId, hostName, parseProtocolList, countryCode, latitude, longitude, city, loadIndex, capacity, ping, citySlug, query.getLong(pingedAtIndex)));
                }
                // s() is reached only after every row has been read. On any exception the cursor
                // is still closed, roomSql.d() is still called, and m() still runs.
                database.s();
                return list;
            } finally {
                query.close();
                roomSql.d();
            }
        } finally {
            database.m();
        }
    }

    @Override
    public final long insert(ClusterEntity clusterEntity) {
        database.b();
        database.c();
        try {
            // The value from insertIgnoreAdapter.i is returned only after s() has run.
            long rowId = insertIgnoreAdapter.i(clusterEntity);
            database.s();
            return rowId;
        } finally {
            database.m();
        }
    }

    @Override
    public final void delete(ClusterEntity clusterEntity) {
        database.b();
        database.c();
        try {
            updateAdapter.f(clusterEntity);
            database.s();
        } finally {
            database.m();
        }
    }
}
