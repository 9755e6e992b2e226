/*
 * Builds DeepLinkUseCase with its single dependency resolved positionally from the Koin scope.
 */
package app.di

import app.connection.DeepLinkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FactoryWrapperDefinition: Scope.(ParametersHolder) -> DeepLinkUseCase = {
    DeepLinkUseCase(get())
}
