/*
 * Creates a PromoFlow, passing a ServiceRepository resolved from the Koin scope as its
 * marketingService constructor argument, with no qualifier or parameters.
 */
package app.di

import app.connection.PromoFlow
import app.vpn.ServiceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinitionY3 : Function2<Scope, ParametersHolder, PromoFlow> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = PromoFlow(
        marketingService = p1.get(ServiceRepository::class, null, null)
    )
}
