package app.model

/**
 * Every provided field defaults to null, so callers set only what the provider returned;
 * providedType is required.
 */
data class OauthSignRequest(
    val providedAccessToken: String? = null,
    val providedRefreshToken: String? = null,
    val providedIdToken: String? = null,
    val providedFullname: String? = null,
    val providedGivenName: String? = null,
    val providedFamilyName: String? = null,
    val providedEmail: String? = null,
    val providedPicture: String? = null,
    val providedType: OauthProviderType,
    val explicit: Boolean = false,
)
