/*
 * Opens a framework SQLite database at version 27 with a minimal cluster table and one row. It
 * then runs Migration27To28 directly on that database. It checks that the row survives with the
 * new column and that the migration's callback ran.
 */
package app.prefs

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Migration27To28Test {

    @Test
    fun addsPingedAtAsNeverPingedThenRunsTheCallback() {
        // The open helper is configured by hand, so onCreate builds the pre-migration schema
        // without Room.
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name("clear-db")
            .callback(object : SupportSQLiteOpenHelper.Callback(27) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // Only the columns the test reads. The row c1 with ping 40 shows that existing
                    // rows survive the migration.
                    db.execSQL("CREATE TABLE cluster (cluster_id TEXT NOT NULL, ping INTEGER NOT NULL, PRIMARY KEY(cluster_id))")
                    db.execSQL("INSERT INTO cluster VALUES ('c1', 40)")
                }

                // The helper opens at its own version 27, so no upgrade is needed.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        // Opening the writable database on a fresh file runs onCreate first.
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        var callbackRan = false

        // The lambda given to Migration27To28 is the callback the migration is expected to invoke
        // after its changes.
        Migration27To28 { callbackRan = true }.migrate(db)

        db.query("SELECT cluster_id, pinged_at FROM cluster").use {
            assertTrue(it.moveToFirst())
            assertEquals("c1", it.getString(0))
            // The added pinged_at column reads 0 for the existing row, marking it as never pinged.
            assertEquals(0L, it.getLong(1))
        }
        assertTrue(callbackRan)
        db.close()
    }
}
