package app.api.model

/**
 * Turns the signed-in guest account into a full one with the given credentials.
 */
data class UpgradeGuestAccountRequestApiModel(
    val authMethod: AuthMethod,
)
