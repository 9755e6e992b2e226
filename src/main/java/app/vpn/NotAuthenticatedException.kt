package app.vpn

/**
 * The session is gone: no tokens are stored, or the server refused to refresh them.
 */
class NotAuthenticatedException : IllegalStateException()
