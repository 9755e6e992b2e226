/*
 * Builds an AccountSyncAction. Both constructor arguments are resolved from the Koin scope, each
 * by the type of its matching positional parameter; params goes unused.
 */
package app.di

import app.connection.AccountSyncAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairedFactoryDefinition : Function2<Scope, ParametersHolder, AccountSyncAction> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AccountSyncAction = AccountSyncAction(
        scope.get(),
        scope.get()
    )

}
