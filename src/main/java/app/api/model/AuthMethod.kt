/*
 * Wraps one of two sign-in inputs, an OAuth sign-in request or a one-time-code verification;
 * applyTo converts the wrapped model with toProto and sets the matching field on an AuthRequest
 * builder.
 */
package app.api.model

import app.billing.AuthRequest

sealed class AuthMethod {
    abstract fun applyTo(builder: AuthRequest.AuthRequestBuilder)

    data class OAuthMethod(val request: OauthSignInRequestApiModel) : AuthMethod() {
        override fun applyTo(builder: AuthRequest.AuthRequestBuilder) { builder.setOauthSignIn(request.toProto()) }
    }

    data class OneTimeCodeMethod(val body: VerifyOneTimeCodeRequestApiModel) : AuthMethod() {
        override fun applyTo(builder: AuthRequest.AuthRequestBuilder) { builder.setVerifyOneTimeCode(body.toProto()) }
    }
}
