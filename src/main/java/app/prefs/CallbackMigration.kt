package app.prefs

import androidx.room.migration.Migration as a_2
import androidx.sqlite.db.SupportSQLiteDatabase as b_2

/**
 * Runs a migration, then the callback, so the callback sees the schema at endVersion.
 */
abstract class CallbackMigration(
    startVersion: Int,
    endVersion: Int,
    private val onMigrate: () -> Unit
) : a_2(startVersion, endVersion) {

    override fun migrate(database: b_2) {
        migrateSchema(database)
        // If migrate throws, the callback never runs.
        onMigrate() // run the callback after migration
    }

    abstract fun migrateSchema(database: b_2)
}
