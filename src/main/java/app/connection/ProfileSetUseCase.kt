/*
 * Passes the Boolean parameter to the settings' setPremiumMode and uses that call as the
 * observable.
 */
package app.connection

import app.usecase.ParamSubscriber
import app.vpn.SubscriptionSettings

class ProfileSetUseCase(
    private val profileService: SubscriptionSettings
) : ParamSubscriber<Boolean>() {

    override fun createObservable(params: Boolean) =
        profileService.setPremiumMode(params)
}
