/*
 * Closed set of navigation targets: home, settings and account.
 */
package app.model

sealed class Destination {
    object Home : Destination()
    object Settings : Destination()
    object Account : Destination()
}
