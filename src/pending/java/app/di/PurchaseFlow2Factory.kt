package app.di

import app.connection.PurchaseFlow2
import app.vpn.BillingBackend
import app.vpn.SubscriptionSettings

/**
 * Built from the billing backend and the subscription settings.
 */
internal object PurchaseFlow2Factory : Function2<lr.a_2, ir.a_2, Any> {
    override fun invoke(_this: lr.a_2, it: ir.a_2): Any = PurchaseFlow2(
        _this.a(BillingBackend::class, null, null),
        _this.a(SubscriptionSettings::class, null, null)
    )
}
