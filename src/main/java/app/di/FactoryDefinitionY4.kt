/*
 * Creates a ShortcutRefreshFlow, passing a MainViewModel resolved from the Koin scope as its
 * shortcutService constructor argument, with no qualifier given.
 */
package app.di

import app.connection.ShortcutRefreshFlow
import app.vpn.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinitionY4 : Function2<Scope, ParametersHolder, ShortcutRefreshFlow> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ShortcutRefreshFlow(
        shortcutService = p1.get(MainViewModel::class, null, null)
    )
}
