/*
 * Holds a sign-out type and a refresh token string, both required with no defaults.
 */
package app.api.model

data class SignOutRequestApiModel(
    val type: SignOutTypeApiModel,
    val refreshToken: String,
)
