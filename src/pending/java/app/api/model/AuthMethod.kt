package app.api.model

import app.billing.AuthRequest

/**
 * Each subclass sets exactly one sign-in variant on the request builder, so callers never branch
 * on the method type.
 */
sealed class AuthMethod {
    abstract fun applyTo(builder: AuthRequest.Builder)

    data class Oauth(val request: OauthSignInRequestApiModel) : AuthMethod() {
        override fun applyTo(builder: AuthRequest.Builder) { builder.setOauthSignIn(request.toProto()) }
    }

    data class OneTimeCode(val request: VerifyOneTimeCodeRequestApiModel) : AuthMethod() {
        override fun applyTo(builder: AuthRequest.Builder) { builder.setVerifyOneTimeCode(request.toProto()) }
    }
}
