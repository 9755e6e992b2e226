/*
 * Rx action that completes the billing service's syncSubject when run.
 */
package app.vpn

import io.reactivex.functions.Action

class SyncRunnable(
    private val owner: BillingService,
) : Action {

    override fun run() {
        owner.syncSubject.onComplete()
    }

}
