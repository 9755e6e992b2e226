/*
 * Builds ShortcutCountValue from one dependency that the Koin scope resolves by constructor type.
 */
package app.di

import app.connection.ShortcutCountValue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TrackedRepositoryFactory: Scope.(ParametersHolder) -> ShortcutCountValue = {
    ShortcutCountValue(get())
}
