/*
 * Creates a DeepLinkHolder, passing the ApiClient resolved from the Koin scope as its
 * deepLinkService constructor argument, with no qualifier or parameters.
 */
package app.di

import app.api.ApiClient
import app.connection.DeepLinkHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinitionY1 : Function2<Scope, ParametersHolder, DeepLinkHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = DeepLinkHolder(
        deepLinkService = p1.get(ApiClient::class, null, null)
    )
}
