/*
 * Koin definition that builds the Unleash context: a base context carrying a version property,
 * rebuilt with the map from AppState.getAllPreferences() as its properties when that map has
 * entries.
 */
package app.di

import app.prefs.AppState
import io.getunleash.UnleashContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UnleashContextDefinition: Scope.(ParametersHolder) -> UnleashContext = {

    val state: AppState = get<AppState>(AppState::class, null, null)

    val baseContext = UnleashContext.newBuilder()
        .addProperty("version", "3.3.2")
        .build()

    val customProperties = state.getAllPreferences().toMutableMap()

    if (customProperties.isNotEmpty()) {
        baseContext.newBuilder()
            .properties(customProperties)
            .build()
    } else {
        // With no stored preferences the base context is returned unchanged.
        baseContext
    }

}
