/*
 * Koin definition function that wraps the scope's unqualified MainViewModel in a new
 * ShortcutStoreHolder, taking the same dependency as the ShortcutStateUseCase2 definition.
 */
package app.di

import app.connection.ShortcutStoreHolder
import app.vpn.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShortcutStoreHolderDefinition : (Scope, ParametersHolder) -> ShortcutStoreHolder {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ShortcutStoreHolder =
        ShortcutStoreHolder(
            scope.get(MainViewModel::class, null, null)
        )
}
