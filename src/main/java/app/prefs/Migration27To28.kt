package app.prefs

import androidx.sqlite.db.SupportSQLiteDatabase as b_2
import androidx.sqlite.db.SupportSQLiteDatabase as c_2

class Migration27To28 (onMigrate: () -> Unit) : CallbackMigration( 27, 28, onMigrate) {
    override fun migrateSchema(database: b_2) {
        (database as c_2).apply {
            // Existing rows get pinged_at 0, meaning never pinged.
            execSQL("ALTER TABLE cluster ADD COLUMN pinged_at INTEGER NOT NULL DEFAULT 0")
        }
    }
}
