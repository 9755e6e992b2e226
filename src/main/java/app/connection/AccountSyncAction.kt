/*
 * Use case that verifies an account-settings request, then turns auto-connect on.
 */
package app.connection

import app.model.UpdateAccountSettingsRequest
import app.usecase.ParamSubscriber
import app.vpn.BillingApi
import app.vpn.SubscriptionSettings
import io.reactivex.Completable

class AccountSyncAction(private val accountService: BillingApi, private val profileService: SubscriptionSettings) : ParamSubscriber<UpdateAccountSettingsRequest>() {
    override fun createObservable(params: UpdateAccountSettingsRequest): Completable {
        // andThen starts updateAutoConnect only after verify completes, so a verify error skips
        // it.
        return accountService.verify(params).andThen(profileService.updateAutoConnect(true))
    }
}
