/*
 * Creates an AccountFetchUseCase2 from a BillingApi resolved out of the Koin scope without a
 * qualifier or injection parameters.
 */
package app.di

import app.connection.AccountFetchUseCase2
import app.vpn.BillingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinitionY2 : Function2<Scope, ParametersHolder, AccountFetchUseCase2> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = AccountFetchUseCase2(
        accountService = p1.get(BillingApi::class, null, null)
    )
}
