package app.vpn

import android.content.Context
import app.api.model.AuthResult

/**
 * Runnable controller that can be paused, resumed, stopped and queried.
 */
interface ConnectionController : Runnable {

    fun setPaused(paused: Boolean)
    fun isAvailable(context: Context): Boolean
    fun stop()
    fun bindListener(callback: NetworkAvailability)
    fun isRunning(): Boolean
    fun resume()

    /** Opens the socket OpenVPN's management interface connects to; false when it cannot. */
    fun openManagementInterface(context: Context): Boolean

    /** Called with the reason once the OpenVPN session has ended. */
    fun setClosedListener(listener: ((AuthResult) -> Unit)?)
}
