/*
 * The numbers are explicit, so the wire value never depends on declaration order.
 */
package app.api.model

/**
 * OAuth provider of a sign-in request; [value] is the number sent to the backend.
 */
enum class OauthProviderKind(val value: Int) {
    UNKNOWN(0),
    GOOGLE(1),
    FACEBOOK(2),
    APPLE(3)
}
