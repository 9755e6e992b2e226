/*
 * Builds ShortcutParamsUpdater, passing the shortcut service that the Koin scope resolves by its
 * parameter type.
 */
package app.di

import app.connection.ShortcutParamsUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FactoryPairDefinition: Scope.(ParametersHolder) -> ShortcutParamsUpdater = {
    ShortcutParamsUpdater(shortcutService = get())
}
