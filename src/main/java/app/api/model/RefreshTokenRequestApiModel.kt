package app.api.model

/**
 * Refresh token request.
 *
 */
data class RefreshTokenRequestApiModel(
    /**
     * User refresh token.
     */
    val refreshToken: String,
)
