/*
 * Produces a NetworkMonitorHolder. Its single dependency is taken from the Koin scope by the
 * constructor parameter's type, and params is not read.
 */
package app.di

import app.vpn.NetworkMonitorHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object YcWrapperDefinition : Function2<Scope, ParametersHolder, NetworkMonitorHolder> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): NetworkMonitorHolder = NetworkMonitorHolder(
        scope.get()
    )

}
