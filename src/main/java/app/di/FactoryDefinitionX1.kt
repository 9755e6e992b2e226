/*
 * Creates a CheckDeepLinkUseCase whose only dependency, an ApiClient, is resolved from the given
 * Koin scope each time this definition is invoked.
 */
package app.di

import app.api.ApiClient
import app.connection.CheckDeepLinkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinitionX1 : Function2<Scope, ParametersHolder, CheckDeepLinkUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = CheckDeepLinkUseCase(
        deepLinkService = p1.get(ApiClient::class, null, null)
    )
}
