/*
 * Sets the profile service's kill switch from a boolean, and execute delegates to setEnabled.
 */
package app.connection

import app.vpn.SubscriptionSettings

class ProfileToggleHolder(private val profileService: SubscriptionSettings) {
    fun setEnabled(enabled: Boolean) {
        profileService.setKillSwitch(enabled)
    }

    fun execute(enabled: Boolean) = setEnabled(enabled)
}
