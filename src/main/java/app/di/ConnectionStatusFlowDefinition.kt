/*
 * Koin definition that builds a ConnectionStatusFlow around the unqualified MainViewModel resolved
 * from the current scope; call parameters are ignored.
 */
package app.di

import app.connection.ConnectionStatusFlow
import app.vpn.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ConnectionStatusFlowDefinition: Scope.(ParametersHolder) -> ConnectionStatusFlow = {
    ConnectionStatusFlow(
        get<MainViewModel>(
            MainViewModel::class,
            null,
            null
        )
    )
}
