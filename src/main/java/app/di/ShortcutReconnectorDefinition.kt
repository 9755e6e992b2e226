/*
 * Koin definition that builds a ShortcutReconnector from the MainViewModel resolved unqualified in
 * the given scope; the ParametersHolder argument is not used.
 */
package app.di

import app.connection.ShortcutReconnector
import app.vpn.MainViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object ShortcutReconnectorDefinition : Function2<Scope, ParametersHolder, ShortcutReconnector> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): ShortcutReconnector {
    return ShortcutReconnector(p1.get(MainViewModel::class, null, null))
  }
}
