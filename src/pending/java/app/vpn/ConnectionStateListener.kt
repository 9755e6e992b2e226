package app.vpn

import app.api.model.ConnectionState

class ConnectionStateListener(private val viewModel: VpnConnectionManager) : (ConnectionState) -> Unit {

    override fun invoke(state: ConnectionState) {
        // A state would have to be both Manual and System for reset to run.
        if (state is ConnectionState.Disconnected.Manual && state is ConnectionState.Disconnected.System) {
            viewModel.reset()
        }
    }
}
