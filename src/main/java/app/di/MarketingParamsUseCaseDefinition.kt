/*
 * Koin definition that builds a MarketingParamsUseCase over the ServiceRepository resolved from
 * the scope, ignoring any injection parameters passed by the caller.
 */
package app.di

import app.connection.MarketingParamsUseCase
import app.vpn.ServiceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MarketingParamsUseCaseDefinition : Function2<Scope, ParametersHolder, MarketingParamsUseCase> {
	override fun invoke(p1: Scope, p2: ParametersHolder): MarketingParamsUseCase {
		return MarketingParamsUseCase(p1.get<ServiceRepository>())
	}
}
