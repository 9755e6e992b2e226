/*
 * Runs one tunnel session at a time. handleEvent ends any running session, tags the new request in
 * requestHolder, publishes Connecting and arms a connection timeout. It then lets ServerListSource
 * pick a node, with ServiceStartHandler and ConnectionReportAction as its callbacks. Once a
 * service binds, its ServiceBinder feeds states to onState, which records them and passes them to
 * the state handlers. Every state goes through setStatus, which shifts currentState into lastState
 * and publishes a (group id, shortcut id, state) triple on a BehaviorSubject, so a late subscriber
 * still gets the latest one.
 */
package app.vpn

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import app.api.model.ConnectionState
import app.api.model.isConnectedState
import app.core.EventRelay
import app.model.ServerShortcut
import app.prefs.AppState
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference

/**
 * Drives the tunnel: picks the node of a shortcut (ServerListSource), starts and binds the tunnel
 * service ShortcutUtils.toIntent chooses (ServiceStartHandler), follows the state the service
 * reports through its ServiceBinder and relays it as (group id, shortcut id, state); unbinds once
 * the state is no longer connected (ServiceUnbinder).
 */
class VpnConnectionManager(
    val context: Context,
    val cache: AppState,
    val analyticsPipe: EventRelay,
    val serverListSource: ServerListSource,
    val pingChecker: ConnectionAnalyticsReporter,
    val watchdog: ConnectionWatchdog,
) : ReviveNotifier {

    companion object {
        const val TAG = "VpnConnectionManager"

        /** How long a connection may take before the node is reported (ConnectionTimeoutTask). */
        private const val CONNECTION_TIMEOUT_MS = 15000L

        /** Group and shortcut of the last service bind; the reported states are tagged with it. */
        val requestHolder = AtomicReference(Optional<ShortcutIdBundle>())
    }

    /** The binder of the bound tunnel service, null while none is bound. */
    var binder: ServiceBinder? = null

    /** The shortcut and node the last service was started for. */
    var stateHolder: Optional<ShortcutConnectionBundle> = Optional()

    /**
     * Written only by setStatus, which first moves the previous value into lastState.
     */
    var currentState: ConnectionState = ConnectionState.Initial()

    /** The state before [currentState]. */
    var lastState: ConnectionState = ConnectionState.Initial()

    var timeoutDisposable: Disposable = Disposables.disposed()
    var pingDisposable: Disposable = Disposables.disposed()
    private var connectDisposable: Disposable = Disposables.disposed()

    /**
     * Seeded with empty ids and the Initial state, so getLastStatus has a value before any state
     * is published.
     */
    private val status = BehaviorSubject.createDefault(Triple("", "", currentState as ConnectionState))

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of another type is ignored, and binder keeps its previous value.
            val serviceBinder = service as? ServiceBinder ?: return
            binder = serviceBinder
            // From here on the service's states arrive through onState.
            serviceBinder.setListener(::onState)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            binder = null
        }
    }

    private fun onState(state: ConnectionState) {
        setStatus(TAG, state)
        // The handlers run in this order after setStatus, so each one can read the new state in
        // currentState and the previous one in lastState.
        StateChangeHandler(this).invoke(state)
        ConnectionStateListener(this).invoke(state)
        ServiceUnbinder(this).invoke(state)
        // ServiceUnbinder has let go of the service once the state is no longer connected.
        if (!state.isConnectedState()) binder = null
    }

    /** Records the state, tagged with the current request, and publishes it. */
    fun setStatus(tag: String, state: ConnectionState) {
        Log.d(tag, "state: $state")
        lastState = currentState
        currentState = state
        // The ids come from the last request; when there is none, both ids are published as empty.
        val request = requestHolder.get().item
        status.onNext(Triple(request?.shortcutGroupId.orEmpty(), request?.shortcutId.orEmpty(), state))
    }

    /** Forgets the session once it has ended. */
    fun reset() {
        stateHolder = Optional()
    }

    /**
     * Ends the current session: the pending connect is dropped and the bound service told to stop;
     * a service started but not bound gets its STOP action, as the notification's stop sends it.
     */
    override fun start() {
        // There is nothing to end unless the current state counts as connected.
        if (!currentState.isConnectedState()) return
        val running = stateHolder.item
        // Without a binder the service cannot be told through setState, so the STOP action is sent
        // to the intent the session was started with.
        if (binder == null && running != null) {
            context.startService(running.toIntent(context).setAction("com.dorbevan.clearvpn.android.service.STOP_SERVICE"))
        }
        disconnect()
    }

    override fun handleEvent(shortcut: ServerShortcut) {
        start()
        // Set before Connecting is published, so that state and every later one carry the new
        // group and shortcut ids.
        requestHolder.set(Optional(ShortcutIdBundle(shortcut.groupId, shortcut.shortcutId)))
        setStatus(TAG, ConnectionState.Connecting())
        startWatchdog(shortcut)
        // Kept so that a later disconnect or a new handleEvent can cancel node selection before a
        // service starts.
        connectDisposable = serverListSource.selectNode(shortcut, ServiceStartHandler(this), ConnectionReportAction(this, shortcut))
    }

    override fun notifyRevival(shortcut: ServerShortcut) = handleEvent(shortcut)

    override fun disconnect() {
        connectDisposable.dispose()
        val bound = binder
        if (bound != null) {
            // With a service bound, no state is published here; the following states come from the
            // service through onState.
            bound.setState(app.api.model.AuthResult.Empty)
        } else {
            // With no service bound, no report would come back, so a manual disconnection is
            // published directly.
            setStatus(TAG, ConnectionState.Disconnected.Manual())
        }
    }

    override fun reconnect() {
        // There is nothing to reconnect before a service has been started for a shortcut.
        val shortcut = stateHolder.item ?: return
        binder?.reset()
        ServiceStartHandler(this).invoke(shortcut)
    }

    override fun observeStatusMessages(): Flowable<Triple<String, String, ConnectionState>> =
        status.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Never null, because the subject was created with a default value.
     */
    override fun getLastStatus(): Triple<String, String, ConnectionState> = status.value!!

    /** Reports the node once if the connection has not come up within the timeout. */
    private fun startWatchdog(shortcut: ServerShortcut) {
        // The previous timer is cancelled and fired cleared, so only the newest attempt can report
        // its node. The check reads currentState after 15000 ms, so a connection that came up in
        // the meantime is not reported.
        watchdog.timer?.cancel()
        watchdog.fired = false
        val timer = Timer()
        watchdog.timer = timer
        timer.schedule(ConnectionTimeoutTask(watchdog, { currentState is ConnectionState.Connected }, shortcut), CONNECTION_TIMEOUT_MS)
    }
}
