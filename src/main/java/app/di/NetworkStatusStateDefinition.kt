/*
 * Each invoke returns a new NetworkStatusState built with no arguments; the scope and parameters
 * are not consulted.
 */
package app.di

import app.core.NetworkStatusState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object NetworkStatusStateDefinition : Function2<Scope, ParametersHolder, NetworkStatusState> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): NetworkStatusState {
    return NetworkStatusState()
  }
}
