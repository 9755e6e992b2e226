package app.vpn

import app.api.model.ConnectionState

class ConnectionStateListener(private val viewModel: VpnConnectionManager) : (ConnectionState) -> Unit {

    override fun invoke(state: ConnectionState) {
        // A manual or system disconnect ends the session.
        if (state is ConnectionState.Disconnected.Manual || state is ConnectionState.Disconnected.System) {
            viewModel.reset()
        }
    }
}
