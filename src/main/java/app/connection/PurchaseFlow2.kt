/*
 * Starts the billing flow for a SKU and, once it emits, turns on premium mode in the subscription
 * settings. The work runs on the IO scheduler, while onComplete and onFailure are delivered on the
 * Android main thread. The returned Disposable cancels the whole chain.
 */
package app.connection

import android.app.Activity
import app.vpn.BillingBackend
import app.vpn.SubscriptionSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PurchaseFlow2(private val billingService: BillingBackend, private val profileService: SubscriptionSettings) {
    fun purchase(activity: Activity, sku: String, caller: String, screenName: String, onProgress: () -> Unit, onComplete: () -> Unit, onFailure: (Throwable) -> Unit) =
        billingService
            .launchBilling(activity, sku, caller, screenName, onProgress)
            .flatMapCompletable { profileService.setPremiumMode(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CompletionRunnable(onComplete), PurchaseErrorHandler(onFailure)::invoke)
}
