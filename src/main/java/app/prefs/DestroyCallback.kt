/*
 * Invokes the supplied function whenever Room drops and recreates all tables through destructive
 * migration.
 */
package app.prefs

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class DestroyCallback(private val onDestruction: () -> Unit) : RoomDatabase.Callback() {
    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        onDestruction()
    }
}
