/*
 * OAuth sign-in request that defaults to non-modal, no caller, Auth mode and the default provider.
 */
package app.model

data class WebOauthSignRequest(
    val isModal: Boolean = false,
    val caller: String? = null,
    val mode: SecurityResult = SecurityResult.Auth,
    val provider: OauthProvider = OauthProvider.Apple
)
