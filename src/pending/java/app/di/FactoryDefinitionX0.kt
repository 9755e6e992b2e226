/*
 * Creates an AccountOperationUseCase, passing the BillingApi resolved from the Koin scope as its
 * accountService constructor argument, with no qualifier given.
 */
package app.di

import app.connection.AccountOperationUseCase
import app.vpn.BillingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinitionX0 : Function2<Scope, ParametersHolder, AccountOperationUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = AccountOperationUseCase(
        accountService = p1.get(BillingApi::class, null, null)
    )
}
