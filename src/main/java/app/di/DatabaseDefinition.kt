/*
 * Builds the Room AppDatabase stored as "clear-db" for Koin. It resolves the app Context and the
 * SharedPreferences bound under the "shared_prefs" qualifier. It then registers ten migrations and
 * falls back to destructive recreation when no path matches. It attaches a destroy callback. The
 * last two migrations and the callback are each given the same preferences instance, so they all
 * act on one store.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.prefs.DestroyCallback
import app.prefs.Migration26To27
import app.prefs.Migration27To28
import app.prefs.Migrations
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object DatabaseDefinition : (Scope, ParametersHolder) -> AppDatabase {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AppDatabase {
        val context: Context = scope.get(Context::class, null, null)
        // The qualifier picks out this one binding; Koin throws at creation time if nothing is
        // registered under "shared_prefs".
        val primaryPrefs: SharedPreferences = scope.get(SharedPreferences::class, named("shared_prefs"), null)
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "clear-db"
        ).let { builder ->
            builder.addMigrations(
                Migrations.migration18To19,
                Migrations.migration19To20,
                Migrations.migration20To21,
                Migrations.migration21To22,
                Migrations.migration22To23,
                Migrations.migration23To24,
                Migrations.migration24To25,
                Migrations.migration25To26,
                Migration26To27(ClearPrimaryPrefsAction(primaryPrefs)),
                Migration27To28(ClearPrimaryPrefsActionCopy(primaryPrefs))
            )
            // Recreate the database when no migration path is available
            builder.fallbackToDestructiveMigration()
            // Callbacks must be added before build(). This one wraps an action over the same
            // primaryPrefs passed to the two migrations above.
            val destroyCb = DestroyCallback(ClearTertiaryPrefsAction(primaryPrefs))
            builder.addCallback(destroyCb)
            builder.build()
        }
    }
}
