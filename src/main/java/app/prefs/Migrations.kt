/*
 * Holds Room migrations for each single-version step from 18 to 26, each an anonymous Migration
 * running fixed SQL on the database Room passes in. They share no state. When registered, Room
 * runs every step between the stored and target versions in ascending order, so a step may depend
 * on tables earlier steps left; for example, 22→23 alters node_v2, which 26→27 later drops.
 */
package app.prefs

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    /**
     * SQLite only allows adding a NOT NULL column with a non-null default, so every existing group
     * gets slug ''.
     */
    val migration18To19: Migration = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            (database as SupportSQLiteDatabase).apply {
                execSQL("ALTER TABLE shortcut_group ADD COLUMN slug TEXT NOT NULL DEFAULT ''")
                // The index name follows Room's index_<table>_<column> form so its post-migration
                // schema check finds it.
                execSQL("CREATE INDEX IF NOT EXISTS index_shortcut_group_slug ON shortcut_group (slug)")
            }
        }
    }

    val migration19To20: Migration = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            (database as SupportSQLiteDatabase).apply {
                // Without IF EXISTS this throws if location is absent, failing the upgrade;
                // otherwise its rows are discarded.
                execSQL("DROP TABLE location")
            }
        }
    }

    val migration20To21: Migration = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            (database as SupportSQLiteDatabase).apply {
                execSQL("""
            CREATE TABLE IF NOT EXISTS device (
                device_id TEXT NOT NULL, 
                profile_id TEXT NOT NULL, 
                name TEXT NOT NULL, 
                platform TEXT NOT NULL, 
                model TEXT NOT NULL, 
                PRIMARY KEY(device_id)
            )
        """)
                // Unique index on device_id alongside the primary key; the other three indexes
                // allow duplicates.
                execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_device_device_id ON device (device_id)")
                execSQL("CREATE INDEX IF NOT EXISTS index_device_name ON device (name)")
                execSQL("CREATE INDEX IF NOT EXISTS index_device_model ON device (model)")
                execSQL("CREATE INDEX IF NOT EXISTS index_device_platform ON device (platform)")
            }
        }
    }

    val migration21To22: Migration = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            (database as SupportSQLiteDatabase).apply {
                execSQL("ALTER TABLE shortcut_group ADD COLUMN default_selected_sc_slug TEXT NOT NULL DEFAULT ''")
            }
        }
    }

    val migration22To23: Migration = object : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            (database as SupportSQLiteDatabase).apply {
                execSQL("ALTER TABLE node_v2 ADD COLUMN city TEXT NOT NULL DEFAULT ''")
                execSQL("ALTER TABLE node_v2 ADD COLUMN city_slug TEXT NOT NULL DEFAULT ''")
                // Existing nodes get ping 2147483647, which is Int.MAX_VALUE written into the SQL
                // by string interpolation; the other added columns default to ''.
                execSQL("ALTER TABLE node_v2 ADD COLUMN ping INTEGER NOT NULL DEFAULT ${Int.MAX_VALUE}")
                execSQL("ALTER TABLE shortcut_v2 ADD COLUMN description_en TEXT NOT NULL DEFAULT ''")
            }
        }
    }

    val migration23To24: Migration = object : Migration(23, 24) {
        override fun migrate(database: SupportSQLiteDatabase) {
            (database as SupportSQLiteDatabase).apply {
                // Existing profiles read 0 here; the next step gives role the same treatment.
                execSQL("ALTER TABLE profile ADD COLUMN registration_date INTEGER NOT NULL DEFAULT 0")
            }
        }
    }

    val migration24To25: Migration = object : Migration(24, 25) {
        override fun migrate(database: SupportSQLiteDatabase) {
            (database as SupportSQLiteDatabase).apply {
                execSQL("ALTER TABLE profile ADD COLUMN role INTEGER NOT NULL DEFAULT 0")
            }
        }
    }

    val migration25To26: Migration = object : Migration(25, 26) {
        override fun migrate(database: SupportSQLiteDatabase) {
            (database as SupportSQLiteDatabase).apply {
                // AUTOINCREMENT makes SQLite hand out chunk_id values above any ever used, so ids
                // of deleted rows are not reused.
                execSQL("""
            CREATE TABLE IF NOT EXISTS usage_chunk (
                chunk_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                day INTEGER NOT NULL, 
                duration INTEGER NOT NULL
            )
        """)
                execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_usage_chunk_chunk_id ON usage_chunk (chunk_id)")
                execSQL("CREATE INDEX IF NOT EXISTS index_usage_chunk_day ON usage_chunk (day)")
                execSQL("CREATE INDEX IF NOT EXISTS index_usage_chunk_duration ON usage_chunk (duration)")
            }
        }
    }
}
