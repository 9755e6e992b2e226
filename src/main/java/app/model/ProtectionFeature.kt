/*
 * Enum of the two switchable features; the alias at the end names the same type, not a new one.
 */
package app.model

/**
 * The two protection features the user can switch on: ClearWeb and ClearShield. Also named
 * OAuthRequestMapper by the switch listeners.
 */
enum class ProtectionFeature {
    ClearWeb,
    ClearShield
}

typealias OAuthRequestMapper = ProtectionFeature
