/*
 * Android Binder base; subclasses take an auth result, reset, and register a connection-state
 * listener.
 */
package app.vpn

import android.os.Binder
import app.api.model.AuthResult
import app.api.model.ConnectionState

abstract class ServiceBinder : Binder() {

    abstract fun setState(state: AuthResult)
    abstract fun reset()
    abstract fun setListener(callback: (ConnectionState) -> Unit)
}
