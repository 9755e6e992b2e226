package app.api.model

/**
 * Sign up response.
 *
 */
data class SignUpResponseApiModel(
    /**
     * User id.
     */
    var id: String,
    /**
     * Access token.
     */
    var accessToken: String,
    /**
     * Refresh token.
     */
    var refreshToken: String
)
