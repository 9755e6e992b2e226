/*
 * Wraps the two login inputs, a one-time code or an OAuth sign-in, so callers can turn either into
 * the API's AuthMethod through toResult without checking which kind they hold.
 */
package app.model

import app.api.model.AuthMethod
import app.api.model.VerifyOneTimeCodeRequestApiModel
import app.model.VerifyOneTimeCodeRequest as OneTimeCodeLoginRequest

sealed class LoginRequest {
    /**
     * Only the code and email are copied into the verify request body.
     */
    data class OneTimeCode(val request: OneTimeCodeLoginRequest) : LoginRequest() {
        override fun toResult(): AuthMethod =
            AuthMethod.OneTimeCodeMethod(
                body = VerifyOneTimeCodeRequestApiModel(
                    code = request.code,
                    email = request.email
                )
            )
    }

    data class Oauth(val request: OauthSignRequest) : LoginRequest() {
        override fun toResult(): AuthMethod = AuthMethod.OAuthMethod(
            request = request.toDomainRequest()
        )
    }

    abstract fun toResult(): AuthMethod
}
