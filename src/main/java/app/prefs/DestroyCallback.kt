package app.prefs

import androidx.room.RoomDatabase as a0_2
import androidx.sqlite.db.SupportSQLiteDatabase as b_2

/**
 * Runs onDestruction whenever the hook is invoked, ignoring the database passed in.
 */
class DestroyCallback(private val onDestruction: () -> Unit) : a0_2.Callback() {
    override fun onDestructiveMigration(db: b_2) {
        onDestruction()
    }
}
