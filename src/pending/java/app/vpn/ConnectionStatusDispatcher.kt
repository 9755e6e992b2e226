package app.vpn

import annotations.NavArgsAnnotation
import app.api.model.ConnectionState
import kotlin.jvm.Synchronized

/**
 * Process-wide holder that forwards connection states to one listener at a time.
 */
object ConnectionStatusDispatcher {

  var listener: ConnectionStatusListener<ConnectionState>? = null

  @NavArgsAnnotation
  @Synchronized
  fun dispatchStatus(connectionStatus: ConnectionState) {
    // With no listener set, the status is discarded.
    listener?.onStatus(connectionStatus)
  }
}
