/*
 * Two singleton commands, start and stop, under a sealed parent.
 */
package app.model

sealed class VpnAction {
    object StartAction : VpnAction()
    object StopAction : VpnAction()
}
