package app.api.model

/**
 * Data class that represents response from server after refresh token request.
 *
 */
data class RefreshTokenResponseApiModel(
    /**
     * User access token.
     */
    val accessToken: String,
    /**
     * User refresh token.
     */
    val refreshToken: String,
)
