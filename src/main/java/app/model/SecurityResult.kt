/*
 * Two-value enum saying whether a web OAuth flow signs in or upgrades.
 */
package app.model

/**
 * What a web OAuth sign-in is for: signing in, or upgrading the current account.
 */
enum class SecurityResult {
    Auth,
    Upgrade
}
