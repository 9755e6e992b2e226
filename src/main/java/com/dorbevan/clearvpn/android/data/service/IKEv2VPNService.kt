/*
 * Runs an IKEv2 VPN as a foreground Android VpnService that drives a native charon library through
 * external functions. Start intents pick an action, and connect builds a main-thread coroutine
 * scope in which setupCharon initializes the native side, builds a config from the current
 * shortcut and initiates it. Native status codes enter through updateStatus and pass through
 * updateConnectionStatus, which records the change, refreshes the notification, tells the binder's
 * listener and then reacts. The initialization flag, tunScope and the retry timer in disposable
 * are shared by these paths, and teardown in disconnect is posted to the main looper.
 */
package com.dorbevan.clearvpn.android.data.service

import android.content.Intent
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import app.api.model.ConnectionState as ConnectionStatus
import app.api.model.AuthResult as DisconnectReason
import app.api.model.toDisconnectedState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.vpn.IkevConfigBuilder as ConfigMaker
import app.vpn.TagSource as ExcludedHostsProvider
import app.vpn.NotificationHelper as NotificationsWrapper
import app.vpn.ShortcutConnectionBundle as Shortcut
import app.vpn.TunnelReviverScheduler as TunnelReviver
import app.vpn.ServiceBinder as VpnBinder
import app.analytics.Tracker as AnalyticsLogger
import app.analytics.Logger2 as SentryAnalytics
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import app.core.ActionStore as UserShortcutActionPipe
import app.vpn.CharonAlert
import app.model.ShortcutAction

@Keep
class IKEv2VPNService : VpnService() {

    private val binder = ServiceBinder(this)

    /**
     * Guards the native deinitialization so deinitializeCharon runs at most once per successful
     * initializeCharon, and lets setupCharon skip re-initializing.
     */
    private var wasCharonInitializedSuccessfully = false

    private var shortcut: Shortcut? = null

    private var supervisor: Job? = null
    private var tunScope: CoroutineScope? = null

    private var connectionStatus: ConnectionStatus = ConnectionStatus.Initial()
    /**
     * Holds the status before the latest change and is passed with failure reports so they show
     * what the connection was doing when it failed.
     */
    private var prevStatus: ConnectionStatus = ConnectionStatus.Initial()

    /**
     * Starts already disposed so setupCharon and onDestroy can dispose it before any retry timer
     * exists.
     */
    private var disposable: Disposable = Disposables.disposed()

    private val networkStateObserver by lazy {
        val connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager::class.java)!!
        NetworkStateObserver(
            connectivityManager = connectivityManager,
        )
    }

    /**
     * Collects the certificate byte arrays handed over by makeConfig so getTrustedCertificates can
     * return them.
     */
    private val certsContainer: MutableList<ByteArray> = mutableListOf()
    private val handler = Handler(Looper.getMainLooper())

    private val notificationsWrapper: NotificationsWrapper by inject()
    private val excludedHostsProvider: ExcludedHostsProvider by inject()
    private val tunnelReviver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<TunnelReviver>() }
    private val firebaseAnalyticsService: AnalyticsLogger by inject()
    private val sentryAnalyticsService: SentryAnalytics by inject()
    private val configMaker: ConfigMaker by lazy { getKoin().get<ConfigMaker>() }
    private val userShortcutActionPipe: UserShortcutActionPipe by inject()

    private external fun initializeCharon(
        builder: BuilderAdapter,
        logfile: String,
        appdir: String,
        byod: Boolean,
        ipv6: Boolean,
    ): Boolean

    private external fun initiate(config: String)

    private external fun deinitializeCharon()

    /**
     * Hands out the control binder only for the app's own start action; any other bind, including
     * the system's, goes to VpnService's default handling.
     */
    override fun onBind(intent: Intent?): IBinder? =
        if (intent?.action == "com.dorbevan.clearvpn.android.service.START_SERVICE") binder else super.onBind(intent)

    private fun deinitializeCharonIfNeeded() {
        firebaseAnalyticsService.log("IKEV Service -> deinitializeCharonIfNeeded")
        if (wasCharonInitializedSuccessfully) {
            deinitializeCharon()
            wasCharonInitializedSuccessfully = false
        }
    }

    override fun onDestroy() {
        disposable.dispose()
        unregisterNetworkStateObserver()
    }

    /**
     * Refreshes the foreground notification before acting on the intent, and re-registers the
     * network callback so repeated starts never leave two registrations. Any unrecognised or
     * missing action, including a null intent from a sticky restart, falls through to connect.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        shortcut = intent?.extras?.getParcelable("com.dorbevan.clearvpn.android.service.KEY_SHORTCUT")

        updateNotification()

        registerNetworkStateObserver()

        when (intent?.action) {
            "com.dorbevan.clearvpn.android.service.STOP_SERVICE" -> {
                userShortcutActionPipe.dispatch(ShortcutAction.Stopped)
                binder.disconnect(DisconnectReason.Empty)
            }
            // A start with the platform VPN service action is treated as a system-initiated
            // disconnect.
            SERVICE_INTERFACE -> binder.disconnect(DisconnectReason.System())
            "com.dorbevan.clearvpn.android.service.NETWORK_UNAVAILABLE" ->
                updateConnectionStatus(ConnectionStatus.NoNetwork())
            "com.dorbevan.clearvpn.android.service.RESET_SERVICE" -> binder.disconnect(DisconnectReason.Empty)
            else -> connect()
        }

        return START_STICKY
    }

    /**
     * Called when the platform withdraws VPN permission; the connection is closed with a system
     * reason tagged for this case.
     */
    override fun onRevoke() {
        binder.disconnect(DisconnectReason.System("VPN_SERVICE_REVOKE"))
    }

    private fun getTrustedCertificates(): Array<ByteArray> {
        // Returns a new array holding the same byte arrays that setupCharon added, in insertion
        // order.
        return certsContainer.toTypedArray()
    }

    private fun onConnectionStatusChanged(connectionStatus: ConnectionStatus) {
        // The listener receives this transition's status before any side effect can start another
        // transition re-entrantly.
        binder.statusListener.invoke(connectionStatus)

        // AuthFailed turns into a full disconnect with the failure detail, NoNetwork triggers a
        // native restart, and DisconnectedFailed is reported and scheduled for revival only when a
        // shortcut is known. Every other status only reaches the listener.
        when (connectionStatus) {
            is ConnectionStatus.AuthFailed -> {
                binder.disconnect(DisconnectReason.Fail(connectionStatus.detail))
            }
            is ConnectionStatus.NoNetwork -> {
                reconnect()
            }
            is ConnectionStatus.Disconnected.DisconnectedFailed -> {
                shortcut?.let { shortcut ->
                    sentryAnalyticsService.logRecord(
                        shortcut,
                        connectionStatus.detail,
                        prevStatus,
                        this.filesDir.absolutePath + "/logfile.txt",
                    )
                    tunnelReviver.scheduleRevive(shortcut)
                }
            }
            else -> Unit
        }
    }

    /**
     * Posted to the main looper so the native teardown and the relaunch happen after the current
     * status dispatch has returned. If disconnect has already nulled tunScope, nothing is
     * relaunched.
     */
    private fun reconnect() {
        firebaseAnalyticsService.log("IKEV Service -> reconnect")
        handler.post {
            deinitializeCharonIfNeeded()
            tunScope?.launch { setupCharon() }
        }
    }

    private fun registerNetworkStateObserver() {
        unregisterNetworkStateObserver()
        networkStateObserver.registerNetworkCallback(context = this)
    }

    private fun unregisterNetworkStateObserver() {
        networkStateObserver.unregisterNetworkCallback()
    }

    private fun rescheduleSetup() {
        firebaseAnalyticsService.log("IKEV Service -> rescheduleSetup")
        // Retries initialization after 15 seconds on the io scheduler. The launch itself runs in
        // tunScope, which is MainScope-based, so setupCharon still executes on the main thread.
        disposable = Observable.timer(15, TimeUnit.SECONDS, Schedulers.io()).subscribe {
            tunScope?.launch { setupCharon() }
        }
    }

    /**
     * Cancels any pending retry and reports Connecting first, so the listener sees Connecting even
     * when the native side is already up and the early return skips initialization.
     */
    private suspend fun setupCharon() {
        firebaseAnalyticsService.log(
            "IKEV Service -> setupCharon, prev ${wasCharonInitializedSuccessfully}"
        )

        disposable.dispose()
        updateConnectionStatus(ConnectionStatus.Connecting())

        if (wasCharonInitializedSuccessfully) {
            return
        }
        // Removes the previous run's log so the file passed to initializeCharon, and later
        // attached to failure reports, holds only this attempt.
        this.deleteFile("logfile.txt")
        firebaseAnalyticsService.log("IKEV Service -> initializeCharon")
        // The excluded app ids go to BuilderAdapter; byod and ipv6 are passed as false.
        wasCharonInitializedSuccessfully = initializeCharon(
            BuilderAdapter(this, disallowedApps = excludedHostsProvider.ids),
            this.filesDir.absolutePath + "/logfile.txt",
            this.filesDir.absolutePath,
            false,
            false
        )
        firebaseAnalyticsService.log("IKEV Service -> initialize result " + wasCharonInitializedSuccessfully)

        if (wasCharonInitializedSuccessfully) {
            val currentShortcut = shortcut

            if (currentShortcut != null) {
                // The config and certificates come back through a callback; certificates are
                // stored before initiate so they are already present when the native side starts.
                configMaker.makeConfig(currentShortcut) { config, certs ->
                    certsContainer.addAll(certs)
                    initiate(config)
                }
            } else {
                binder.disconnect(DisconnectReason.Fail("CONFIG_MALFORMED"))
            }
        } else {
            // A failed native initialization is not reported as a disconnect; it loops through
            // rescheduleSetup every 15 seconds until it succeeds or the scope is cancelled.
            rescheduleSetup()
        }
    }

    /**
     * Order matters: prevStatus and connectionStatus are updated before the notification is built
     * and before the reaction runs, so both see the new status.
     */
    private fun updateConnectionStatus(connectionStatus: ConnectionStatus) {
        sentryAnalyticsService.swapRecords(
            this.connectionStatus,
            connectionStatus
        )
        this.prevStatus = this.connectionStatus
        this.connectionStatus = connectionStatus

        updateNotification()
        onConnectionStatusChanged(connectionStatus)
    }

    private fun updateNotification() {
        val notification = notificationsWrapper.buildNotification(
            sourceClass = IKEv2VPNService::class.java,
            connectionStatus = connectionStatus,
            shortcutBundle = shortcut
        )
        // Uses fixed id 1000, so each call replaces the same foreground notification rather than
        // adding one.
        startForeground(1000, notification)
    }

    /**
     * Maps a native alert code to a ConnectionStatus. An unknown code gives message "N/A" and,
     * like every code except CHILD_SA_UP and the three auth errors, becomes DisconnectedFailed.
     */
    private fun updateStatus(status: Int) {
        val state = CharonAlert.values().find { it.code == status }
        val statusMessage = state?.message ?: "N/A"

        val failedStatuses =
            listOf(CharonAlert.GENERIC_ERROR, CharonAlert.LOOKUP_ERROR, CharonAlert.UNREACHABLE_ERROR)
        val errorStatuses =
            listOf(CharonAlert.AUTH_ERROR, CharonAlert.PEER_AUTH_ERROR, CharonAlert.CERTIFICATE_UNAVAILABLE)
        val disconnectStatuses = listOf(CharonAlert.CHILD_SA_DOWN)

        val statusValue = when {
            state == CharonAlert.CHILD_SA_UP -> ConnectionStatus.Connected(statusMessage)
            state in errorStatuses -> ConnectionStatus.AuthFailed(statusMessage)
            state in disconnectStatuses -> ConnectionStatus.Disconnected.DisconnectedFailed(statusMessage)
            else -> ConnectionStatus.Disconnected.DisconnectedFailed(statusMessage)
        }

        val isNotDisconnectPersisting =
            statusValue !is ConnectionStatus.Disconnected.Manual
        val disconnectPersisted = connectionStatus is ConnectionStatus.Disconnected.Manual
        // Once the current status is a manual disconnect, any mapped status that is not itself
        // Manual is dropped. A late CHILD_SA_DOWN after the user disconnects therefore cannot
        // become a failure and schedule a revive.
        if (isNotDisconnectPersisting && disconnectPersisted) return

        updateConnectionStatus(statusValue)
    }

    fun connect() {
        firebaseAnalyticsService.log("IKEV Service -> connect ${shortcut?.shortcutSlug.orEmpty()}")
        // Creates a new supervisor and scope on every call, so a failing setupCharon child does
        // not cancel sibling launches from reconnect or retries.
        val supervisor = SupervisorJob()
        this.supervisor = supervisor
        val tunScope = MainScope() + supervisor
        this.tunScope = tunScope
        tunScope.launch { setupCharon() }
    }

    fun disconnect(reason: DisconnectReason) {
        firebaseAnalyticsService.log("IKEV Service -> disconnect detail: ${reason.toDisconnectedState().detail}")
        // The disconnected status is published synchronously, before the posted teardown below.
        updateConnectionStatus(reason.toDisconnectedState())
        // Posted so native deinitialization and stopping the service run after the current call
        // stack, including any status callback that led here, has returned. Nulling tunScope also
        // makes later reconnect and retry launches do nothing.
        handler.post {
            deinitializeCharonIfNeeded()
            stopForeground(true)
            stopSelf()
            supervisor?.cancel()
            tunScope?.cancel()
            supervisor = null
            tunScope = null
        }
    }

    /**
     * Exposes the service's disconnect paths and status listener to bound clients. setState and
     * reset both end in a disconnect.
     */
    private class ServiceBinder(private val service: IKEv2VPNService) : VpnBinder() {

        /**
         * Defaults to a no-op, so status changes before setListener is called are dropped instead
         * of needing null checks.
         */
        var statusListener: (ConnectionStatus) -> Unit = NoOpStatusListener

        fun disconnect(reason: DisconnectReason) {
            service.disconnect(reason)
        }

        override fun setState(state: DisconnectReason) = disconnect(state)

        override fun reset() = disconnect(DisconnectReason.Empty)

        override fun setListener(callback: (ConnectionStatus) -> Unit) {
            statusListener = callback
        }

        private object NoOpStatusListener : (ConnectionStatus) -> Unit {
            override fun invoke(status: ConnectionStatus) {
            }
        }
    }
}
