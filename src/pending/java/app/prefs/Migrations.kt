package app.prefs

import androidx.room.migration.Migration as a_2
import androidx.sqlite.db.SupportSQLiteDatabase as b_2
import j2.c_2

object Migrations {
    /**
     * Existing groups get an empty slug; the slug index is added in the same step so the schema
     * matches a fresh install.
     */
    val migration18To19: a_2 = object : a_2(18, 19) {
        override fun a(database: b_2) {
            (database as c_2).apply {
                C("ALTER TABLE shortcut_group ADD COLUMN slug TEXT NOT NULL DEFAULT ''")
                C("CREATE INDEX IF NOT EXISTS index_shortcut_group_slug ON shortcut_group (slug)")
            }
        }
    }

    val migration19To20: a_2 = object : a_2(19, 20) {
        override fun a(database: b_2) {
            (database as c_2).apply {
                // No IF EXISTS, so the step fails if the location table is missing.
                C("DROP TABLE location")
            }
        }
    }

    val migration20To21: a_2 = object : a_2(20, 21) {
        override fun a(database: b_2) {
            (database as c_2).apply {
                C("""
            CREATE TABLE IF NOT EXISTS device (
                device_id TEXT NOT NULL, 
                profile_id TEXT NOT NULL, 
                name TEXT NOT NULL, 
                platform TEXT NOT NULL, 
                model TEXT NOT NULL, 
                PRIMARY KEY(device_id)
            )
        """)
                C("CREATE UNIQUE INDEX IF NOT EXISTS index_device_device_id ON device (device_id)")
                C("CREATE INDEX IF NOT EXISTS index_device_name ON device (name)")
                C("CREATE INDEX IF NOT EXISTS index_device_model ON device (model)")
                C("CREATE INDEX IF NOT EXISTS index_device_platform ON device (platform)")
            }
        }
    }

    val migration21To22: a_2 = object : a_2(21, 22) {
        override fun a(database: b_2) {
            (database as c_2).apply {
                C("ALTER TABLE shortcut_group ADD COLUMN default_selected_sc_slug TEXT NOT NULL DEFAULT ''")
            }
        }
    }

    val migration22To23: a_2 = object : a_2(22, 23) {
        override fun a(database: b_2) {
            (database as c_2).apply {
                // ping defaults to Int.MAX_VALUE, matching the cluster table that later replaces
                // node_v2.
                C("ALTER TABLE node_v2 ADD COLUMN city TEXT NOT NULL DEFAULT ''")
                C("ALTER TABLE node_v2 ADD COLUMN city_slug TEXT NOT NULL DEFAULT ''")
                C("ALTER TABLE node_v2 ADD COLUMN ping INTEGER NOT NULL DEFAULT ${Int.MAX_VALUE}")
                C("ALTER TABLE shortcut_v2 ADD COLUMN description_en TEXT NOT NULL DEFAULT ''")
            }
        }
    }

    val migration23To24: a_2 = object : a_2(23, 24) {
        override fun a(database: b_2) {
            (database as c_2).apply {
                // Existing profiles get registration_date 0.
                C("ALTER TABLE profile ADD COLUMN registration_date INTEGER NOT NULL DEFAULT 0")
            }
        }
    }

    val migration24To25: a_2 = object : a_2(24, 25) {
        override fun a(database: b_2) {
            (database as c_2).apply {
                // Existing profiles get role 0, which userTypeFromInt reads as UNKNOWN.
                C("ALTER TABLE profile ADD COLUMN role INTEGER NOT NULL DEFAULT 0")
            }
        }
    }

    val migration25To26: a_2 = object : a_2(25, 26) {
        override fun a(database: b_2) {
            (database as c_2).apply {
                // chunk_id is AUTOINCREMENT, so ids are never reused after deletes; the unique
                // index on it only mirrors the primary key for the schema check.
                C("""
            CREATE TABLE IF NOT EXISTS usage_chunk (
                chunk_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                day INTEGER NOT NULL, 
                duration INTEGER NOT NULL
            )
        """)
                C("CREATE UNIQUE INDEX IF NOT EXISTS index_usage_chunk_chunk_id ON usage_chunk (chunk_id)")
                C("CREATE INDEX IF NOT EXISTS index_usage_chunk_day ON usage_chunk (day)")
                C("CREATE INDEX IF NOT EXISTS index_usage_chunk_duration ON usage_chunk (duration)")
            }
        }
    }
}
