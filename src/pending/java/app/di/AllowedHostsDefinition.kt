/*
 * Koin definition that returns a new AllowedHosts with no dependencies; Scope is imported as
 * DefinitionScope, and neither argument is read.
 */
package app.di

import app.vpn.AllowedHosts
import org.koin.core.scope.Scope as DefinitionScope
import org.koin.core.parameter.ParametersHolder

public object AllowedHostsDefinition : Function2<DefinitionScope, ParametersHolder, AllowedHosts> {
  public override fun invoke(p1: DefinitionScope, p2: ParametersHolder): AllowedHosts {
    return AllowedHosts()
  }
}
