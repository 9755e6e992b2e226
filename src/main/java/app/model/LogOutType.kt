/*
 * Closed set of log-out kinds: a default one and a forced one.
 */
package app.model

sealed class LogOutType {
    object Default : LogOutType()
    object Forced : LogOutType()
}
