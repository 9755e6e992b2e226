/*
 * Creates the class imported under the ApiSettings alias through its no-argument constructor.
 */
package app.di

import app.api.DeepLinkRegistry2 as ApiSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EmptySingleWrapperDefinition: Scope.(ParametersHolder) -> ApiSettings = {
    ApiSettings()
}
