/*
 * Creates an AccountServiceHolder from a BillingApi resolved out of the Koin scope and passed as
 * its accountService constructor argument.
 */
package app.di

import app.connection.AccountServiceHolder
import app.vpn.BillingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinitionY0 : Function2<Scope, ParametersHolder, AccountServiceHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = AccountServiceHolder(
        accountService = p1.get(BillingApi::class, null, null)
    )
}
