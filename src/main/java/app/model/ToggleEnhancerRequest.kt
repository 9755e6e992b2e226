/*
 * Request payload pairing an enhancer with the on or off state to set for it.
 */
package app.model

data class ToggleEnhancerRequest(
    val enhancer: OAuthRequestMapper,
    val isEnabled: Boolean,
)
