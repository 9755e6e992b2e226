/*
 * Koin definition that wraps the scope's VpnStateProvider binding in a VpnStateUseCase; injection
 * parameters are not read and nothing else is resolved.
 */
package app.di

import app.connection.VpnStateUseCase
import app.core.VpnStateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class VpnStateUseCaseDefinition : Function2<Scope, ParametersHolder, VpnStateUseCase> {


	override fun invoke(p1: Scope, p2: ParametersHolder): VpnStateUseCase {
		return VpnStateUseCase(p1.get<VpnStateProvider>())
	}

}
