/*
 * Carries the tokens and profile details from an OAuth provider; only the provider kind is
 * required.
 */
package app.api.model

data class OauthSignInRequestApiModel(
    val providedAccessToken: String?,
    val providedRefreshToken: String?,
    val providedIdToken: String?,
    val providedFullname: String?,
    val providedEmail: String?,
    val providedPicture: String?,
    val providedType: OauthProviderKind
)
