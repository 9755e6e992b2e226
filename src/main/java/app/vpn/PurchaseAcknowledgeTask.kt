/*
 * When run, passes the captured purchase to the billing service's consumePurchase, deferring the
 * call within a stream.
 */
package app.vpn

import com.android.billingclient.api.Purchase
import io.reactivex.functions.Action

class PurchaseAcknowledgeTask(
    private val handler: BillingService,
    private val purchase: Purchase
) : Action {

    override fun run() {
        handler.consumePurchase(purchase)
    }
}
