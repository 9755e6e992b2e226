/*
 * When executed with a Boolean, writes the auto-connect setting as a Completable.
 * setProfileEnabled instead writes the tracking flag directly, outside the subscriber machinery.
 */
package app.connection

import app.usecase.ParamSubscriber
import app.vpn.SubscriptionSettings
import io.reactivex.Completable

class ProfileToggleUseCase(private val profiles: SubscriptionSettings) : ParamSubscriber<Boolean>() {
    override fun createObservable(params: Boolean): Completable {
        return profiles.updateAutoConnect(params)
    }

    fun setProfileEnabled(enabled: Boolean) {
            profiles.setTrackingEnabled(enabled)
    }
}
