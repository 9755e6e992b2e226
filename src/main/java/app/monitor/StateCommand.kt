/*
 * Turns a state-change command into a ConnectionState and hands it to ConnectionStatusDispatcher.
 * While the tunnel pipe's state is DOWN, nothing is dispatched. The returned array is always
 * empty.
 */
package app.monitor

import app.api.model.ConnectionState
import app.core.SwipeDirectionState
import app.vpn.ConnectionStatusDispatcher

class StateCommand(val tunStatePipe: SwipeDirectionState) : CommandHandler {

    override fun execute(command: String): Array<String> {
        if (tunStatePipe.state.value == TunState.DOWN) {
            return emptyArray()
        }
        val cmds = command.split(",", limit = 3)
        // The second comma field is read without a size check; if it matches no TunnelState value,
        // status becomes "N/A".
        val status = TunnelState.values().find { it.value == cmds[1] }?.value ?: "N/A"
        ConnectionStatusDispatcher.dispatchStatus(
            listOf(TunnelState.CONNECTING, TunnelState.WAIT, TunnelState.RECONNECTING, TunnelState.RESOLVE, TunnelState.TCP).let {
                if (it.contains(TunnelState.values().find { state -> state.value == status })) {
                    ConnectionState.Connecting(status)
                } else
                listOf(TunnelState.AUTH, TunnelState.CONFIG, TunnelState.ASSIGN_IP, TunnelState.ADD_ROUTES, TunnelState.AUTH_PENDING).let {
                    if (it.contains(TunnelState.values().find { state -> state.value == status })) {
                        ConnectionState.Connecting(status)
                    } else
                    listOf(TunnelState.CONNECTED).let {
                        if (it.contains(TunnelState.values().find { state -> state.value == status })) {
                            ConnectionState.Connected(status)
                        }
                        else ConnectionState.Disconnected.DisconnectedFailed(status)
                    }
                }
            }
        )
        return emptyArray()
    }

}
