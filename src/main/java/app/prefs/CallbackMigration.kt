/*
 * Runs a subclass's schema SQL for one Room version step and then the supplied callback; if
 * migrateSchema throws, the callback never runs.
 */
package app.prefs

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class CallbackMigration(
    startVersion: Int,
    endVersion: Int,
    private val onMigrate: () -> Unit
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        migrateSchema(database)
        onMigrate() // run the callback after migration
    }

    abstract fun migrateSchema(database: SupportSQLiteDatabase)
}
