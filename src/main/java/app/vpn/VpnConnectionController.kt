/*
 * Pauses and resumes the tunnel through ConnectionController as broadcasts arrive. A user
 * disconnect pauses the tunnel at once and sets userPaused, which blocks any automatic resume
 * until attach clears it. A lost network starts a timer held in pending, and a returning network
 * disposes it. pending is the one piece of state every path touches, so each path disposes it
 * before it changes state.
 */
package app.vpn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

/**
 * Follows the device while OpenVPN runs (registered by VpnStartAction): when the network goes
 * away the tunnel is paused after a grace period (PendingDisconnectHandler, DisconnectRunnable),
 * and resumed when it is back; the app's DISCONNECT_VPN action pauses it at once.
 */
class VpnConnectionController(
    val connector: ConnectionController,
) : BroadcastReceiver() {

    /**
     * SHOULD_BE_CONNECTED is the resting state. The timer's action pauses the tunnel only from
     * PENDING_DISCONNECT, and only DISCONNECTED leads to resume() when the network returns.
     */
    enum class State {
        SHOULD_BE_CONNECTED,
        PENDING_DISCONNECT,
        DISCONNECTED
    }

    companion object {
        /** How long a lost network may take to come back before the tunnel is paused. */
        const val DISCONNECT_WAIT_SECONDS = 20L
    }

    /**
     * Volatile because onReceive and the timer's action both read and write it, and
     * Completable.timer runs its action on an RxJava scheduler thread.
     */
    @Volatile
    var state: State = State.SHOULD_BE_CONNECTED

    @Volatile
    private var userPaused = false

    /**
     * Starts disposed, so dispose() in attach, onReceive or detach does nothing before a timer has
     * been set.
     */
    private var pending: Disposable = Disposables.disposed()
    private var context: Context? = null

    /** Starts following the device for a new session. */
    fun attach(context: Context) {
        this.context = context.applicationContext
        pending.dispose()
        userPaused = false
        state = State.SHOULD_BE_CONNECTED
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.dorbevan.clearvpn.android.service.DISCONNECT_VPN" -> {
                pending.dispose()
                userPaused = true
                state = State.DISCONNECTED
                connector.setPaused(true)
            }
            ConnectivityManager.CONNECTIVITY_ACTION, Intent.ACTION_SCREEN_ON -> onNetworkChanged(context)
        }
    }

    private fun onNetworkChanged(context: Context) {
        if (connector.isAvailable(context)) {
            pending.dispose()
            // A returning network resumes the tunnel only when the user did not pause it. From
            // PENDING_DISCONNECT it only restores the state, because the tunnel was never paused.
            if (state != State.SHOULD_BE_CONNECTED && !userPaused) {
                val wasDisconnected = state == State.DISCONNECTED
                state = State.SHOULD_BE_CONNECTED
                if (wasDisconnected) connector.resume()
            }
        } else if (state == State.SHOULD_BE_CONNECTED) {
            pending = Completable.timer(DISCONNECT_WAIT_SECONDS, TimeUnit.SECONDS)
                .doOnSubscribe(PendingDisconnectHandler(this))
                // DisconnectRunnable kind 0, inlined: its other kind calls a ClusterRepository member that does not exist.
                .subscribe {
                    // The state is checked again when the timer fires, so the tunnel is paused
                    // only if nothing moved it out of PENDING_DISCONNECT during the wait.
                    if (state == State.PENDING_DISCONNECT) {
                        state = State.DISCONNECTED
                        connector.setPaused(true)
                    }
                }
        }
    }

    /** Stops following the device. */
    fun detach() {
        pending.dispose()
        // Goes through VpnUtils, which ignores a receiver that is not registered; context is
        // cleared afterwards, so a second detach skips this.
        context?.let { VpnUtils.unregisterReceiver(it, this) }
        context = null
    }
}
