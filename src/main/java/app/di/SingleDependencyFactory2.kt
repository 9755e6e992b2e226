/*
 * Builds ProfileHolder with its profiles dependency resolved by type from the Koin scope.
 */
package app.di

import app.connection.ProfileHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SingleDependencyFactory2: Scope.(ParametersHolder) -> ProfileHolder = {
    ProfileHolder(profiles = get())
}
