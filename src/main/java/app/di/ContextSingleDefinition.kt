/*
 * Builds InstalledAppsProvider from the Android Context and the AppState held in the Koin scope,
 * passing the state object in as its cache.
 */
package app.di

import android.content.Context
import app.prefs.AppState
import app.vpn.InstalledAppsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContextSingleDefinition: Scope.(ParametersHolder) -> InstalledAppsProvider = {
    val context: Context = get()
    val appState: AppState = get()
    InstalledAppsProvider(
        context = context,
        cache = appState
    )
}
