/*
 * Holds the access and refresh token pair returned by auto sign-in.
 */
package app.api.model

data class AutoSignInResponseApiModel(
    val accessToken: String,
    val refreshToken: String
)
