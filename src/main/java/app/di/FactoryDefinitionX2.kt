/*
 * Creates an AccountSource, resolving its BillingApi dependency from the Koin scope with no
 * qualifier and no injection parameters.
 */
package app.di

import app.connection.AccountSource
import app.vpn.BillingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinitionX2 : Function2<Scope, ParametersHolder, AccountSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = AccountSource(
        accountService = p1.get(BillingApi::class, null, null)
    )
}
