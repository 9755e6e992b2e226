package app.vpn

/**
 * The store receipt's subscription is active on another account, so it cannot restore this one.
 */
class UnableToRestoreException : IllegalStateException()
