/*
 * Builds ProfileToggleHolder with the profile service that the Koin scope resolves by parameter
 * type.
 */
package app.di

import app.connection.ProfileToggleHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FactorySingleDefinition: Scope.(ParametersHolder) -> ProfileToggleHolder = {
    ProfileToggleHolder(profileService = get())
}
