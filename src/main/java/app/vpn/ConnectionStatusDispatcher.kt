/*
 * A process-wide singleton that forwards connection states to at most one listener. Dispatch calls
 * run one at a time, and a state is dropped while no listener is set.
 */
package app.vpn

import app.api.model.ConnectionState
import kotlin.jvm.Synchronized

object ConnectionStatusDispatcher {

  var listener: ConnectionStatusListener<ConnectionState>? = null

  @Synchronized
  fun dispatchStatus(connectionStatus: ConnectionState) {
    listener?.onStatusChanged(connectionStatus)
  }
}
