package app.connection

import app.vpn.SubscriptionSettings

/**
 * Holds the subscription settings; reads back the "Diia requested by guest" flag that
 * ProfileToggleHolder sets (SubscriptionSettings.isTrialActive reads that flag).
 */
class ProfileHolder(val profiles: SubscriptionSettings) {
    val store get() = this
    val repository get() = this
    fun isEnabled() = profiles.isTrialActive()
    fun isRequested() = isEnabled()
}
