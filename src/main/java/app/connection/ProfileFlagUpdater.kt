/*
 * Sets the onboarded flag only when the value differs from what isBusy reports, so a matching
 * value skips the write.
 */
package app.connection

import app.vpn.SubscriptionSettings

class ProfileFlagUpdater(
  private val profileService: SubscriptionSettings,
) {
  fun setFlag(value: Boolean) {
    if (profileService.isBusy() == value) return
    profileService.setOnboarded(value)
  }
}
