/*
 * Enumerates connection states; only CapabilitiesChange carries data, a connected flag.
 */
package app.auth

sealed class NetworkState {
    data class CapabilitiesChange(val connected: Boolean) : NetworkState()
    object Connecting : NetworkState()
    object Disconnected : NetworkState()
    object Idle : NetworkState()
}
