/*
 * Access and refresh tokens returned after upgrading a guest account.
 */
package app.api.model

data class UpgradeGuestAccountResponseApiModel(
    val accessToken: String,
    val refreshToken: String
)
