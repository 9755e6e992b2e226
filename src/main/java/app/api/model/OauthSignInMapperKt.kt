/*
 * Builds a ClearRequest proto from an OAuth sign-in request, copying the provider kind's value and
 * every token or profile field that is not null.
 */
package app.api.model

import app.billing.ClearRequest
import app.billing.clearRequest

fun OauthSignInRequestApiModel.toProto(): ClearRequest {
    return clearRequest {
        providedTypeValue = this@toProto.providedType.value
        // Null fields are skipped because proto setters reject null.
        this@toProto.providedIdToken?.let { providedIdToken = it }
        this@toProto.providedAccessToken?.let { providedAccessToken = it }
        this@toProto.providedRefreshToken?.let { providedRefreshToken = it }
        this@toProto.providedFullname?.let { providedFullname = it }
        this@toProto.providedEmail?.let { providedEmail = it }
        this@toProto.providedPicture?.let { providedPicture = it }
    }
}
