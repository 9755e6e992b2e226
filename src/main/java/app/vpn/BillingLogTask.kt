/*
 * A shared RxJava Action for completion callbacks; run only evaluates a fixed message string.
 */
package app.vpn

import io.reactivex.functions.Action

internal object BillingLogTask : Action {
    override fun run() { "BillingService -> queryPurchasesLazy completed" }
}
