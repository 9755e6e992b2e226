package app.vpn

/**
 * A restore that cannot go on: no store purchase, or the account has no active subscription.
 */
class StateException : IllegalStateException()
