/*
 * Runs a restore flow in three steps: read the current profile, touch billing, then enable
 * auto-connect. The work runs on the IO scheduler, and the callbacks run on the Android main
 * thread. The returned Disposable is the only handle for cancelling the flow.
 */
package app.connection

import app.bundles.ProfileEntity
import app.bundles.isGuestAccount
import app.vpn.BillingBackend
import app.vpn.SubscriptionSettings
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

class PurchaseFlow(private val billing: BillingBackend, private val profiles: SubscriptionSettings) {
    // The intro screen's restore click names this call execute(refreshAlways, onSuccess, onError).
    fun execute(refreshAlways: Boolean, onSuccess: () -> Unit, onError: (Throwable) -> Unit) = runPurchaseFlow(refreshAlways, onSuccess, onError)
    fun runPurchaseFlow(
        isForced: Boolean,
        onComplete: () -> Unit,
        onFailure: (Throwable) -> Unit
    ): Disposable {
        // Guests or forced calls go to setSubscribed with the guest flag, so a forced non-guest
        // call passes false; other calls re-fetch the account. ignoreElement keeps only completion
        // or error.
        return profiles.observeServerEvents().flatMapCompletable { account: ProfileEntity ->
            (if (account.isGuestAccount() || isForced) billing.setSubscribed(
                account.isGuestAccount()
            ) else billing.observeAccount()).ignoreElement()
        }.andThen(profiles.updateAutoConnect(true)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Action { onComplete() }, { e: Throwable -> onFailure(e) })
    }
}
