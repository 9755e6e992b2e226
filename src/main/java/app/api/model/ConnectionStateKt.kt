/*
 * Maps ConnectionState values to the simpler ConnectionState2 status, and turns AuthResult values
 * into disconnected states. The three extensions do not depend on one another.
 */
package app.api.model

import app.model.ConnectionState2

fun ConnectionState.isConnectedState(): Boolean {
    // NoNetwork counts as connected here, because it is one of the three accepted states.
    return this is ConnectionState.Connected || this is ConnectionState.Connecting || this is ConnectionState.NoNetwork
}

fun ConnectionState.toStatus(): ConnectionState2 {
    return when(this) {
        is ConnectionState.Initial -> ConnectionState2.Initial
        is ConnectionState.Disconnected.Manual,
        is ConnectionState.Disconnected.System,
        -> ConnectionState2.Disconnected
        is ConnectionState.Disconnected.DisconnectedFailed -> ConnectionState2.Failed
        is ConnectionState.Connecting -> ConnectionState2.Connecting
        is ConnectionState.Connected -> ConnectionState2.Connected
        else -> ConnectionState2.Disconnected
    }
}

fun AuthResult.toDisconnectedState(): ConnectionState.Disconnected {
    return when(this) {
        AuthResult.Empty -> ConnectionState.Disconnected.Manual()
        is AuthResult.System -> if (detail.isEmpty()) { ConnectionState.Disconnected.System() } else { ConnectionState.Disconnected.System(detail) }
        is AuthResult.Fail -> ConnectionState.Disconnected.DisconnectedFailed(detail)
    }
}
