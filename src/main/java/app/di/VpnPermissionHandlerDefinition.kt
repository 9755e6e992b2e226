/*
 * Koin definition that constructs a new VpnPermissionHandler with no arguments; the scope and
 * ParametersHolder are left untouched.
 */
package app.di

import app.onboarding.VpnPermissionHandler
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object VpnPermissionHandlerDefinition : Function2<Scope, ParametersHolder, VpnPermissionHandler> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): VpnPermissionHandler {
    return VpnPermissionHandler()
  }
}
