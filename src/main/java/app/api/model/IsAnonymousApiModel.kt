package app.api.model

/**
 * Anonymous details.
 *
 */
data class IsAnonymousApiModel(
    val isAnonymous: Boolean,
    val isAnonymousVpn: Boolean,
    val isHostingProvider: Boolean,
    val isTorExitNode: Boolean,
)
