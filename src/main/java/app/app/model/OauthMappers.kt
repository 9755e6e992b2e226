package app.model

import app.api.model.OauthProviderKind
import app.api.model.OauthSignInRequestApiModel

fun OauthSignRequest.toDomainRequest(): OauthSignInRequestApiModel {
    return OauthSignInRequestApiModel(
        providedAccessToken = providedAccessToken,
        providedRefreshToken = providedRefreshToken,
        providedIdToken = providedIdToken,
        providedFullname = providedFullname,
        providedEmail = providedEmail,
        providedPicture = providedPicture,
        providedType = when (providedType) {
            // Setapp has no API counterpart here, so it is sent as UNKNOWN.
            OauthProviderType.Google -> OauthProviderKind.GOOGLE
            OauthProviderType.Facebook -> OauthProviderKind.FACEBOOK
            OauthProviderType.Apple -> OauthProviderKind.APPLE
            OauthProviderType.Setapp -> OauthProviderKind.UNKNOWN
        }
    )
}

fun OauthProviderType.toOauthProvider(): OauthProvider {
    return when (this) {
        OauthProviderType.Apple -> OauthProvider.Apple
        OauthProviderType.Setapp -> OauthProvider.Setapp
        else -> throw IllegalArgumentException("Invalid oauth type: $this")
    }
}
