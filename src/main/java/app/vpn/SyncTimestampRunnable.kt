/*
 * Rx action that stores the current wall-clock time in milliseconds as the purchases-synced
 * timestamp.
 */
package app.vpn

import io.reactivex.functions.Action

class SyncTimestampRunnable(
    private val owner: BillingService,
) : Action {

    override fun run() {
        owner.cache.setPurchasesSyncedAt(System.currentTimeMillis())
    }

}
