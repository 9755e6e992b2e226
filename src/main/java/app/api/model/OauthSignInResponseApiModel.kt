/*
 * Response body of an OAuth sign-in, holding access and refresh tokens.
 */
package app.api.model

data class OauthSignInResponseApiModel(
    val accessToken: String,
    val refreshToken: String,
)
