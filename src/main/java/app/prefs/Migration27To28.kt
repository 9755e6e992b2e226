/*
 * Adds a pinged_at column to cluster. Existing rows get 0, since SQLite needs a default for an
 * added NOT NULL column.
 */
package app.prefs

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration27To28 (onMigrate: () -> Unit) : CallbackMigration( 27, 28, onMigrate) {
    override fun migrateSchema(database: SupportSQLiteDatabase) {
        (database as SupportSQLiteDatabase).apply {
            execSQL("ALTER TABLE cluster ADD COLUMN pinged_at INTEGER NOT NULL DEFAULT 0")
        }
    }
}
