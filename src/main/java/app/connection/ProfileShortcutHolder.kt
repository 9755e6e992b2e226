package app.connection

import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings

/**
 * Holds both services as constructor properties and declares no members.
 */
class ProfileShortcutHolder(private val profileService: SubscriptionSettings, private val shortcutService: MainViewModel)
