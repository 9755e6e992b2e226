/*
 * A status is the group id and shortcut id paired with the state. getLastStatus gives the latest
 * one without subscribing.
 */
package app.vpn

import app.api.model.ConnectionState
import app.model.ServerShortcut
import io.reactivex.Flowable

/**
 * What the app asks of the tunnel: connect to a shortcut, revive a failed connection, stop, and
 * the connection status as (group id, shortcut id, state).
 */
interface ReviveNotifier {
    /** Ends the current session (the stop paths call it after posting Idle). */
    fun start()

    /** Connects to the best node of the shortcut. */
    fun handleEvent(shortcut: ServerShortcut)

    /** Connects again after a failure, to the shortcut the revive worker rebuilt. */
    fun notifyRevival(shortcut: ServerShortcut)

    /** Ends the connection as the user's own stop. */
    fun disconnect()

    /** Restarts the tunnel of the current connection. */
    fun reconnect()

    /**
     * Uses the same triple order as getLastStatus: group id, shortcut id, then state.
     */
    fun observeStatusMessages(): Flowable<Triple<String, String, ConnectionState>>

    fun getLastStatus(): Triple<String, String, ConnectionState>
}
