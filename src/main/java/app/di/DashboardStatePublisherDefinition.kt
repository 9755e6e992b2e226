/*
 * Koin definition that builds a DashboardStatePublisher around the VpnStateProvider resolved
 * unqualified from the scope; the ParametersHolder argument is unused.
 */
package app.di

import app.connection.DashboardStatePublisher
import app.core.VpnStateProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object DashboardStatePublisherDefinition : Function2<Scope, ParametersHolder, DashboardStatePublisher> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): DashboardStatePublisher {
    return DashboardStatePublisher(p1.get(VpnStateProvider::class, null, null))
  }
}
