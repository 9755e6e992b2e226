/*
 * Koin definition that builds a ShortcutHolder2 around the MainViewModel resolved from the current
 * scope.
 */
package app.di

import app.connection.ShortcutHolder2
import app.vpn.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

object ShortcutHolder2Definition : Function2<Scope, ParametersHolder, ShortcutHolder2> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ShortcutHolder2 {
        // The view model is fetched by type with no qualifier.
        return ShortcutHolder2(p1.get(TypeRefs.typeOf(MainViewModel::class.java), null, null))
    }
}
