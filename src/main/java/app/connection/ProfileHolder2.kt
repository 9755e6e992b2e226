package app.connection

import app.vpn.SubscriptionSettings

/**
 * Holds only profileService and declares no members.
 */
class ProfileHolder2(private val profileService: SubscriptionSettings)
