package app.connection

import app.vpn.SubscriptionSettings

/**
 * Holds the profile repository, through which the Chrome extension is marked opened.
 */
class ProfileHolder2(val repository: SubscriptionSettings)
