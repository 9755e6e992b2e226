/*
 * Moves the database from version 26 to 27 by rebuilding the shortcut tables and replacing node
 * storage with a cluster table. New shortcut tables are built under _new names, the four old
 * tables are dropped, and the _new tables are renamed into place before their indexes are made. No
 * rows are copied, so shortcut, group and node data from version 26 is gone afterwards and the new
 * tables start empty. Once every statement succeeds, CallbackMigration.migrate runs the callback.
 */
package app.prefs

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration26To27 (onMigrate: () -> Unit) : CallbackMigration( 26, 27, onMigrate) {
    override fun migrateSchema(database: SupportSQLiteDatabase) {
        (database as SupportSQLiteDatabase).apply {
            // Built under a temporary name because shortcut_group still exists; creating it under
            // its final name would hit IF NOT EXISTS and silently keep the old layout.
            execSQL("""
            CREATE TABLE IF NOT EXISTS shortcut_group_new (
                group_id TEXT NOT NULL, 
                slug TEXT NOT NULL DEFAULT '', 
                title TEXT NOT NULL,
                header TEXT NOT NULL, 
                description TEXT NOT NULL, 
                cta_disconnected TEXT NOT NULL, 
                cta_connecting TEXT NOT NULL, 
                cta_connected TEXT NOT NULL, 
                icon_url TEXT NOT NULL, 
                read_more TEXT NOT NULL, 
                access INTEGER NOT NULL, 
                type INTEGER NOT NULL, 
                created_at INTEGER NOT NULL, 
                activation_count INTEGER NOT NULL DEFAULT 0, 
                activated_at INTEGER NOT NULL DEFAULT 0, 
                deactivated_at INTEGER NOT NULL DEFAULT 0, 
                last_selected_sc_id TEXT NOT NULL DEFAULT '', 
                obtained_protocols TEXT NOT NULL, 
                default_selected_sc_slug TEXT NOT NULL DEFAULT '', 
                PRIMARY KEY(group_id))
        """)
            // Likewise built beside the old shortcut_v2. The default '0::0' for
            // last_selected_cluster_protocol is in the protocol::port form that
            // ShortcutDataMapper.parseProtocolData reads.
            execSQL("""
            CREATE TABLE IF NOT EXISTS shortcut_v2_new (
                shortcut_id TEXT NOT NULL, 
                group_shortcut_id TEXT NOT NULL, 
                title TEXT NOT NULL, 
                description TEXT NOT NULL, 
                description_en TEXT NOT NULL DEFAULT '', 
                access INTEGER NOT NULL, 
                icon_url TEXT NOT NULL, 
                read_more_url TEXT NOT NULL, 
                slug TEXT NOT NULL, 
                cta_disconnected TEXT NOT NULL, 
                cta_connecting TEXT NOT NULL, 
                cta_connected TEXT NOT NULL, 
                action_title TEXT NOT NULL, 
                action_web_url TEXT NOT NULL, 
                created_at INTEGER NOT NULL, 
                obtained_protocols TEXT NOT NULL, 
                activation_count INTEGER NOT NULL DEFAULT 0, 
                activated_at INTEGER NOT NULL DEFAULT 0, 
                last_selected_cluster_id TEXT NOT NULL DEFAULT '', 
                last_selected_cluster_protocol TEXT NOT NULL DEFAULT '0::0', 
                PRIMARY KEY(shortcut_id)
            )
        """)
            // Created directly under its final name, so if a cluster table already exists, IF NOT
            // EXISTS leaves it and its rows untouched. Kotlin interpolates the ping default, so
            // the SQL holds the literal 2147483647.
            execSQL("""
            CREATE TABLE IF NOT EXISTS cluster (
                cluster_id TEXT NOT NULL, 
                host_name TEXT NOT NULL, 
                protocols TEXT NOT NULL, 
                country_code TEXT NOT NULL, 
                latitude REAL NOT NULL, 
                longitude REAL NOT NULL, 
                city TEXT NOT NULL DEFAULT '', 
                load_index INTEGER NOT NULL, 
                capacity INTEGER NOT NULL, 
                ping INTEGER NOT NULL DEFAULT ${Int.MAX_VALUE}, 
                city_slug TEXT NOT NULL DEFAULT '', 
                PRIMARY KEY(cluster_id)
            )
        """)
            // Room compares indexes by name and columns when it checks the schema after migrating,
            // so these names must match what its entities declare.
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_cluster_cluster_id ON cluster (cluster_id)")

            // The composite primary key lets one shortcut link to many clusters and the reverse,
            // but each pair only once.
            execSQL("""
            CREATE TABLE IF NOT EXISTS ShortcutClusterCrossRef (
                shortcut_id TEXT NOT NULL, 
                cluster_id TEXT NOT NULL, 
                PRIMARY KEY(shortcut_id, cluster_id)
            )
        """)
            execSQL("CREATE INDEX IF NOT EXISTS index_ShortcutClusterCrossRef_cluster_id ON ShortcutClusterCrossRef (cluster_id)")
            execSQL("CREATE INDEX IF NOT EXISTS index_ShortcutClusterCrossRef_shortcut_id ON ShortcutClusterCrossRef (shortcut_id)")

            // These drops have no IF EXISTS, so a missing table makes execSQL throw and the
            // migration fails. SQLite also removes each dropped table's indexes, which frees the
            // index names reused below.
            execSQL("DROP TABLE ShortcutNodeCrossRef")
            execSQL("DROP TABLE shortcut_group")
            execSQL("DROP TABLE shortcut_v2")
            execSQL("DROP TABLE node_v2")

            // Renames must follow the drops, since the target names are taken until then.
            execSQL("ALTER TABLE shortcut_v2_new RENAME TO shortcut_v2")
            execSQL("ALTER TABLE shortcut_group_new RENAME TO shortcut_group")
            // Indexes are created only after the rename so they attach to the final table names.
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_shortcut_group_group_id ON shortcut_group (group_id)")
            execSQL("CREATE INDEX IF NOT EXISTS index_shortcut_group_title ON shortcut_group (title)")
            execSQL("CREATE INDEX IF NOT EXISTS index_shortcut_group_description ON shortcut_group (description)")
            execSQL("CREATE INDEX IF NOT EXISTS index_shortcut_group_slug ON shortcut_group (slug)")
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_shortcut_v2_shortcut_id ON shortcut_v2 (shortcut_id)")
            execSQL("CREATE INDEX IF NOT EXISTS index_shortcut_v2_title ON shortcut_v2 (title)")
            execSQL("CREATE INDEX IF NOT EXISTS index_shortcut_v2_description ON shortcut_v2 (description)")
            execSQL("CREATE INDEX IF NOT EXISTS index_shortcut_v2_slug ON shortcut_v2 (slug)")

        }
    }
}
