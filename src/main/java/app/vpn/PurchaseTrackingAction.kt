/*
 * Rx action that logs a debug line with the purchase's order id, printing null when the id is null
 * or empty.
 */
package app.vpn

import android.text.TextUtils
import app.support.logDebug
import com.android.billingclient.api.Purchase

class PurchaseTrackingAction(private val purchase: Purchase) : io.reactivex.functions.Action {
    override fun run() {
        val orderId = purchase.orderId
        val message = "BillingService -> Purchase: " + (if (TextUtils.isEmpty(orderId)) null else orderId) + " tracked"
        logDebug(message)
    }
}
