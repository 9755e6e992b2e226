/*
 * Either idle or an OAuth flow whose defaults are Apple, non-modal and no caller.
 */
package app.model

sealed class OauthMode {
    object Idle : OauthMode()
    data class Oauth(
        val provider: OauthProvider = OauthProvider.Apple,
        val isModal: Boolean = false,
        val caller: String? = null,
    ) : OauthMode()
}
