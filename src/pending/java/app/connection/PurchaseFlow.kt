package app.connection

import app.bundles.ProfileEntity
import app.bundles.isGuestAccount
import app.vpn.BillingBackend
import app.vpn.SubscriptionSettings
import em.i_2
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

class PurchaseFlow(private val billing: BillingBackend, private val profiles: SubscriptionSettings) {
    fun runPurchaseFlow(
        isForced: Boolean,
        onComplete: () -> Unit,
        onFailure: (Throwable) -> Unit
    ): Disposable {
        // Guests or forced runs set the subscribed flag from the guest check; others observe the
        // account instead.
        return i_2(profiles.observeServerEvents()) { account: ProfileEntity ->
            if (isGuestAccount(account) || isForced) billing.setSubscribed(
                isGuestAccount(
                    account
                )
            ) else billing.observeAccount()
        }.i { profiles.updateAutoConnect(true) }.p(io.reactivex.schedulers.Schedulers.c).l(io.reactivex.android.schedulers.AndroidSchedulers.a())
            .subscribe(Action { onComplete() }, { e: Throwable -> onFailure(e) })
    }
}
