package app.vpn

import xl.Action

/**
 * Stateless, so one shared instance can serve every subscription.
 */
internal object BillingLogTask : Action {
    override fun run() { "BillingService -> queryPurchasesLazy completed" }
}
