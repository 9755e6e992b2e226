package app.vpn

import android.content.Context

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
}
