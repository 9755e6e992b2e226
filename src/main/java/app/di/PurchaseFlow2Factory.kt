/*
 * Koin definition that builds PurchaseFlow2 from the container's BillingBackend and
 * SubscriptionSettings, passed in that constructor order; the passed parameters are ignored.
 */
package app.di

import app.connection.PurchaseFlow2
import app.vpn.BillingBackend
import app.vpn.SubscriptionSettings

internal object PurchaseFlow2Factory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PurchaseFlow2> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): PurchaseFlow2 = PurchaseFlow2(
        _this.get(BillingBackend::class, null, null),
        _this.get(SubscriptionSettings::class, null, null)
    )
}
