package app.connection

import app.vpn.SubscriptionSettings

/**
 * Holds the subscription settings and adds no behaviour.
 */
class ProfileHolder(val profiles: SubscriptionSettings)
