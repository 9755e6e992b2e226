/*
 * Creates a PingNodesUseCase around a MainViewModel resolved from the Koin scope; Koin throws if
 * no MainViewModel definition can be found.
 */
package app.di

import app.connection.PingNodesUseCase
import app.vpn.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinitionX4 : Function2<Scope, ParametersHolder, PingNodesUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = PingNodesUseCase(
        mainViewModel = p1.get(MainViewModel::class, null, null)
    )
}
