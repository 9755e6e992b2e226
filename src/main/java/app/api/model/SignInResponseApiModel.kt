/*
 * Access and refresh token pair from sign-in; both fields are mutable.
 */
package app.api.model

data class SignInResponseApiModel(
    var accessToken: String,
    var refreshToken: String
)
