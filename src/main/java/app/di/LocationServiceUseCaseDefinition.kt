/*
 * Koin definition that wraps the scope's ProxyStore binding in a LocationServiceUseCase; it fails
 * with Koin's missing-definition error if no ProxyStore is bound.
 */
package app.di

import app.connection.LocationServiceUseCase
import app.vpn.ProxyStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LocationServiceUseCaseDefinition : Function2<Scope, ParametersHolder, LocationServiceUseCase> {
	override fun invoke(p1: Scope, p2: ParametersHolder): LocationServiceUseCase {
		return LocationServiceUseCase(p1.get<ProxyStore>())
	}
}
