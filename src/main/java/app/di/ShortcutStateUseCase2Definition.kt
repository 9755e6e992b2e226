/*
 * Koin definition function that builds ShortcutStateUseCase2 from the MainViewModel resolved in
 * the scope; which instance it gets depends on how MainViewModel is bound.
 */
package app.di

import app.connection.ShortcutStateUseCase2
import app.vpn.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShortcutStateUseCase2Definition : (Scope, ParametersHolder) -> ShortcutStateUseCase2 {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ShortcutStateUseCase2 =
        ShortcutStateUseCase2(
            scope.get(MainViewModel::class, null, null)
        )
}
