/*
 * Reads the latest server profile event and chooses a billing call from it: restorePurchases for a
 * guest account, otherwise queryDetails with a fresh LogOutRequest. ShortcutSyncAction runs only
 * once the chosen Completable completes.
 */
package app.connection

import app.bundles.isGuestAccount
import app.model.LogOutRequest
import app.usecase.CompletableSubscriberBase
import app.vpn.BillingApi
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import io.reactivex.Completable

class ProfileRefreshUseCase(
    val profileService: SubscriptionSettings,
    val accountService: BillingApi,
    val shortcutService: MainViewModel
) : CompletableSubscriberBase() {

    override fun createCompletable(): Completable {
        return profileService.observeServerEvents()
            .map { it.isGuestAccount() }
            .defaultIfEmpty(true)
            .flatMapCompletable {
                // An empty profile source counts as a guest through defaultIfEmpty(true), so it
                // still calls restorePurchases.
                if (it) {
                    accountService.restorePurchases()
                } else {
                    accountService.queryDetails(LogOutRequest())
                }
            }
            .doOnComplete(ShortcutSyncAction(this))
    }
}
