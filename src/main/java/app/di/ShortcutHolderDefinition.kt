/*
 * Koin definition that wraps the scope's MainViewModel in a new ShortcutHolder each time it runs.
 */
package app.di

import app.connection.ShortcutHolder
import app.vpn.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

object ShortcutHolderDefinition : Function2<Scope, ParametersHolder, ShortcutHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ShortcutHolder {
        // No qualifier or parameters are used.
        return ShortcutHolder(p1.get(TypeRefs.typeOf(MainViewModel::class.java), null, null))
    }
}
