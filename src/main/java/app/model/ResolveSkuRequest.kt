/*
 * Immutable request for a web OAuth flow; only mode and platform are required.
 */
package app.model

/**
 * A web OAuth sign-in: [mode] opens the login page (Enable) or the upgrade page of the signed-in
 * account (Upgrade) on [platform]; the provider, [modal] and [caller] go back to the screen in
 * OauthMode.Oauth once the returned tokens are saved.
 */
data class ResolveSkuRequest(
    val mode: Mode,
    val platform: OauthProvider,
    val modal: Boolean = false,
    val caller: String? = null,
) {
    /**
     * An alias of platform, computed on each read and not part of equals or copy.
     */
    val provider: OauthProvider get() = platform

    enum class Mode { Enable, Upgrade }
}
