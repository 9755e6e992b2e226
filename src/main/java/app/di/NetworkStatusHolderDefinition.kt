/*
 * Koin definition that builds a NetworkStatusHolder around the NetworkStatusState resolved from
 * the scope; parameters passed at injection are not read.
 */
package app.di

import app.connection.NetworkStatusHolder
import app.core.NetworkStatusState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NetworkStatusHolderDefinition : Function2<Scope, ParametersHolder, NetworkStatusHolder> {
	override fun invoke(p1: Scope, p2: ParametersHolder): NetworkStatusHolder {
		return NetworkStatusHolder(p1.get<NetworkStatusState>())
	}
}
