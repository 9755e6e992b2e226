/*
 * Submits a RemoveDeviceRequest through the billing API's purchase call, then switches
 * auto-connect on in the subscription settings.
 */
package app.connection

import app.model.RemoveDeviceRequest
import app.usecase.ParamSubscriber
import app.vpn.BillingApi
import app.vpn.SubscriptionSettings
import io.reactivex.Completable

class AccountSignInUseCase(
    val accountService: BillingApi,
    val profileService: SubscriptionSettings
) : ParamSubscriber<RemoveDeviceRequest>() {

    override fun createObservable(params: RemoveDeviceRequest): Completable {
        // andThen subscribes to updateAutoConnect only after purchase completes, so an error from
        // purchase skips the settings change and reaches the subscriber.
        return accountService.purchase(params)
            .andThen(
                profileService.updateAutoConnect(true)
            )
    }

}
