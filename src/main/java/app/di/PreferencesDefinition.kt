package app.di

import app.prefs.AppPreferencesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The preferences store over the database and the plain, encrypted and guest preference files.
 */
val PreferencesDefinition: Scope.(ParametersHolder) -> AppPreferencesStore = {
    AppPreferencesStore(
        get(),
        get(),
        get(),
        get(named("shared_prefs")),
        get(named("shared_prefs_enc")),
        get(named("shared_prefs_guest")),
    )
}
