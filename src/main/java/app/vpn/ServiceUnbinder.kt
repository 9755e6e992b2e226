/*
 * Unbinds the manager's service connection whenever a reported state is not a connected one.
 */
package app.vpn

import app.api.model.ConnectionState
import app.api.model.isConnectedState

class ServiceUnbinder(private val binding: VpnConnectionManager) : Function1<ConnectionState, Unit> {
    override fun invoke(state: ConnectionState) {
        if (!state.isConnectedState()) {
            try {
                // Android throws IllegalArgumentException for a connection that is not bound, such
                // as on a repeated disconnect.
                binding.context.unbindService(binding.serviceConnection)
            } catch (e: IllegalArgumentException) {
                // no service bound
            }
        }
    }
}
