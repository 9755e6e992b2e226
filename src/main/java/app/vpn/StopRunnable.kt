/*
 * Makes the same call as ReconnectRunnable, but as an Rx Action so it can end a Completable chain.
 */
package app.vpn

import io.reactivex.functions.Action

/**
 * Runs once the supported-products sync of BillingService.close ends: connects the new billing
 * client.
 */
class StopRunnable(private val owner: BillingService) : Action {
    override fun run() {
        owner.connectIfNeeded()
    }
}
