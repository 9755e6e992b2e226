/*
 * Koin definition function that builds an AccountIdFlow from the BillingApi it resolves from the
 * calling scope without a qualifier.
 */
package app.di

import app.connection.AccountIdFlow
import app.vpn.BillingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountIdFlowDefinition : (Scope, ParametersHolder) -> AccountIdFlow {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AccountIdFlow =
        AccountIdFlow(
            scope.get(BillingApi::class, null, null)
        )
}
