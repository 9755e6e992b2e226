/*
 * Builds a PurchaseFlow from the scope's unqualified BillingBackend and SubscriptionSettings
 * definitions.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.vpn.BillingBackend
import app.vpn.SubscriptionSettings
import app.connection.PurchaseFlow

object TypedDependencyFactory : Function2<Scope, ParametersHolder, PurchaseFlow> {

    /**
     * Dependencies are resolved in argument order, BillingBackend then SubscriptionSettings, and
     * the injected params are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = PurchaseFlow(scope.get(BillingBackend::class, null, null),
        scope.get(SubscriptionSettings::class, null, null),
    )
}
