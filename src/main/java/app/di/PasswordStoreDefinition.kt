/*
 * Koin definition function that constructs PasswordStore around the unqualified AppState resolved
 * from the scope; the parameters holder is unused.
 */
package app.di

import app.prefs.AppState
import app.vpn.PasswordStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PasswordStoreDefinition : (Scope, ParametersHolder) -> PasswordStore {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PasswordStore =
        PasswordStore(
            scope.get(AppState::class, null, null)
        )
}
