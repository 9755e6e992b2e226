/*
 * Koin definition that builds ProtocolRouteAction from the scope's BillingApi and
 * ServiceRepository bindings, passing them in that order and ignoring injection parameters.
 */
package app.di

import app.connection.ProtocolRouteAction
import app.vpn.BillingApi
import app.vpn.ServiceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProtocolRouteActionDefinition : Function2<Scope, ParametersHolder, ProtocolRouteAction> {
	override fun invoke(p1: Scope, p2: ParametersHolder): ProtocolRouteAction {
		return ProtocolRouteAction(p1.get<BillingApi>(), p1.get<ServiceRepository>())
	}
}
