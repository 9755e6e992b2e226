/*
 * When executed with a Boolean, returns the Completable that writes the notifications-enabled
 * setting in the subscription settings.
 */
package app.connection

import app.usecase.ParamSubscriber
import app.vpn.SubscriptionSettings
import io.reactivex.Completable

class ProfileUseCase(private val profiles: SubscriptionSettings) : ParamSubscriber<Boolean>()  {
    override fun createObservable(params: Boolean): Completable {
        return profiles.setNotificationsEnabled(params)
    }
}
