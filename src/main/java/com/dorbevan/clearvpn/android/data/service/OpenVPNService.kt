/*
 * An Android VPN service that turns a start intent carrying a shortcut bundle into a tunnel config
 * and hands it to ConfigProcessor. It fills a template with the shortcut's address, port, protocol
 * and DNS entries, then parses the text line by line into an option map to derive the cached
 * server configs. Control intents (stop, reset, network loss, system start) go instead through the
 * binder object: its setState forwards to stateHolder, and its reset clears the tunnel and calls
 * cleanUp. Once onStartCommand registers the service with ConnectionStatusDispatcher, statuses
 * arrive in onStatusChanged. applyStatus records them, refreshes the notification, handles
 * failures and informs the bound listener, and cleanUp later undoes the setup.
 */
package com.dorbevan.clearvpn.android.data.service

import app.model.ShortcutAction
import app.analytics.Logger2
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.IBinder
import app.core.ActionStore
import app.core.SwipeDirectionState
import app.monitor.TunState
import app.core.MessageRelay
import java.io.BufferedReader
import java.io.StringReader
import java.lang.ref.WeakReference
import java.util.Vector
import app.api.model.AuthResult
import app.api.model.ConnectionState
import app.api.model.ServerType
import app.vpn.ConfigParser
import app.vpn.clearTunnel
import app.vpn.showNotification
import org.koin.android.ext.android.inject
import io.reactivex.disposables.CompositeDisposable
import app.usecase.DisposableUtils
import app.vpn.Base64Decoder
import app.vpn.VpnStartAction as ConfigProcessor
import app.vpn.ConnectionStatusDispatcher
import app.vpn.ConnectionStatusListener
import app.vpn.NotificationHelper
import app.vpn.PasswordStore
import app.vpn.ServiceBinder
import app.vpn.ShortcutConnectionBundle
import app.vpn.StatusHandler
import app.vpn.TagSource
import app.vpn.TunnelReviverScheduler
import app.vpn.VpnServiceHolder
import app.vpn.ConnectionNotifier as VpnStateHolder

class OpenVPNService : VpnService(), ConnectionStatusListener<ConnectionState> {

    /**
     * Koin resolves these lazily, so nothing is created until a callback or onStartCommand first
     * touches it.
     */
    private val connectionRepository by inject<MessageRelay>()
    private val stateHolder by inject<VpnStateHolder>()
    private val eventTracker by inject<NotificationHelper>()
    private val sessionState by inject<VpnServiceHolder>()
    private val profileList by inject<TagSource>()
    val connectionLauncher by inject<TunnelReviverScheduler>()
    val ovpnManager by inject<Logger2>()
    private val logSettings by inject<PasswordStore>()
    private val configBuilder by inject<Base64Decoder>()
    private val serviceController by inject<ActionStore>()
    private val tunStatePipe by inject<SwipeDirectionState>()

    /**
     * Holds the relay subscription made in onStartCommand; cleanUp clears it so a later start can
     * subscribe again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Replaced on every start command, even by null; applyStatus reads it for the notification and
     * for failure handling.
     */
    var shortcut: ShortcutConnectionBundle? = null
    private var status: ConnectionState = ConnectionState.Initial()
    /**
     * applyStatus sets this to the status it replaces, and logRecord receives it when a connection
     * fails.
     */
    var previousStatus: ConnectionState = ConnectionState.Initial()

    /**
     * onBind returns this binder for START_SERVICE intents, and the service also calls it directly
     * for its own state changes.
     */
    private val callbacks = object : ServiceBinder() {

        @JvmField
        var listener: (ConnectionState) -> Unit = {}

        override fun setState(reason: AuthResult) {
            this@OpenVPNService.stateHolder.apply {
                setState(reason)
            }
        }

        // Inside apply, management and notificationsReceiver are stateHolder's members; the tunnel
        // is cleared before cleanUp stops the service.
        override fun reset() {
            stateHolder.apply {
                clearTunnel(management, notificationsReceiver)
                this@OpenVPNService.cleanUp()
            }
        }

        override fun setListener(listener: (ConnectionState) -> Unit) {
            this.listener = listener
        }
    }

    /** What VpnStartAction starts the OpenVPN process and its management interface with. */
    fun getConnectionNotifier(): VpnStateHolder = stateHolder

    /**
     * The system calls this when VPN permission is withdrawn, and it is reported as a system
     * result.
     */
    override fun onRevoke() {
        callbacks.setState(AuthResult.System("VPN_SERVICE_REVOKE"))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each control action returns before the shortcut is read, so none of them starts a
        // connection.
        when (intent?.action) {
            "com.dorbevan.clearvpn.android.service.STOP_SERVICE" -> {
                // Stop dispatches Stopped to the action store before sending the empty result;
                // reset only sends the empty result.
                serviceController.dispatch(ShortcutAction.Stopped)
                callbacks.setState(AuthResult.Empty)
                return START_STICKY
            }

            "com.dorbevan.clearvpn.android.service.RESET_SERVICE" -> {
                callbacks.setState(AuthResult.Empty)
                return START_STICKY
            }

            "com.dorbevan.clearvpn.android.service.NETWORK_UNAVAILABLE" -> {
                // Network loss is applied as a status, not a state result, so both the
                // notification and the bound listener see NoNetwork.
                ConnectionState.NoNetwork()
                    .also { applyStatus(it, false) }
                return START_STICKY
            }

            // SERVICE_INTERFACE is the action VpnService defines for system-initiated starts,
            // reported as a default system result.
            SERVICE_INTERFACE -> {
                callbacks.setState(AuthResult.System())
                return START_STICKY
            }

            else -> Unit
        }
        // Any other action, or none, falls through to here, and a missing bundle ends in a
        // CONFIG_MALFORMED failure.
        val shortcut = intent?.extras?.getParcelable<ShortcutConnectionBundle>(
            "com.dorbevan.clearvpn.android.service.KEY_SHORTCUT"
        )
        this.shortcut = shortcut
        if (shortcut != null) {
            // LATEST backpressure keeps only the newest relay message when StatusHandler falls
            // behind.
            val subscription = connectionRepository.relay
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
                .subscribe(StatusHandler(callbacks))
            DisposableUtils.addTo(disposables, subscription)
            // This registration is what makes onStatusChanged receive statuses; cleanUp sets it
            // back to null.
            ConnectionStatusDispatcher.listener = this
            tunStatePipe.state.onNext(TunState.UP)
            ConnectionStatusDispatcher.dispatchStatus(ConnectionState.Connecting())

            logSettings.currentShortcutId = shortcut.shortcutSlug
            // The old log is deleted, so logRecord, which reads this file from filesDir, sees only
            // the current session.
            deleteFile("ovpn_logfile.txt")
            sessionState.apply {
                sessionName = "ovpn_logfile.txt"
                // Apps from profileList are excluded, and the service is held weakly so the holder
                // does not keep it alive.
                disallowedApps = profileList.ids
                vpnService = WeakReference(this@OpenVPNService)
            }

            val configProcessor = ConfigProcessor(this)
            val template = configBuilder.cache.decryptValue("conf_template_ovpn")
            val serverType = ServerType.OVPN
            // Value 0 gives "udp" in both places; value 1 gives "tcp" for proto and "tcp-client"
            // on the remote line; any other value makes both null.
            val protocol = when (shortcut.nodeProtocolType.value) {
                0 -> "udp"
                1 -> "tcp"
                else -> null
            }
            val remoteProtocol = when (shortcut.nodeProtocolType.value) {
                0 -> "udp"
                1 -> "tcp-client"
                else -> null
            }
            // Unknown protocols produce no config
            if (protocol != null && remoteProtocol != null) {
                val tmpDir = cacheDir.resolve("tmp")
                // mkdir returns false when the directory already exists, and that result is
                // ignored.
                tmpDir.mkdir()
                val dns = shortcut.enhancers
                val config = String.format(
                    template,
                    tmpDir.absolutePath,
                    cacheDir.absolutePath,
                    packageName,
                    97,
                    Build.VERSION.SDK_INT,
                    protocol,
                    "${shortcut.nodeAddress} ${shortcut.nodePort} $remoteProtocol",
                    StringBuilder()
                        .appendLine("dhcp-option DNS ${dns.dns1()}")
                        .append("dhcp-option DNS ${dns.dns2()}")
                        .toString(),
                    configBuilder.decode(""),
                    configBuilder.decode("")
                )

                // The same text later passed to ConfigProcessor is parsed here only to derive the
                // server configs.
                val reader = StringReader(config)
                val options = HashMap<String, Vector<Vector<String>>>()
                val meta = HashMap<String, Vector<String>>()
                // Option names that are stored under another name
                val aliases = HashMap<String, String>()
                // server-poll-timeout lines are filed under timeout-connect, so both spellings end
                // up in one list.
                aliases["server-poll-timeout"] = "timeout-connect"
                val bufferedReader = BufferedReader(reader)
                val connections = try {
                    // The count rises after each read, so the first line has number 1.
                    var lineNumber = 0
                    while (true) {
                        var line = bufferedReader.readLine()
                        lineNumber++
                        if (line == null) {
                            break
                        }
                        // The first line is checked for archive headers and a leading marker
                        if (lineNumber == 1) {
                            // A ZIP local-header or data-descriptor signature on the first line
                            // aborts parsing with ConfigParseError.
                            if (line.startsWith("PK\u0003\u0004", false) || line.startsWith("PK\u0007\u0008", false)) {
                                throw ConfigParser.ConfigParseError(
                                    "Input looks like a ZIP Archive. Import is only possible for OpenVPN config files (.ovpn/.conf)"
                                )
                            }
                            // A byte order mark is stripped, but only from the first line.
                            if (line.startsWith("\uFEFF", false)) {
                                line = line.substring(1)
                            }
                        }
                        if (line.startsWith("# OVPN_ACCESS_SERVER_", false)) {
                            val metaArgs = ConfigParser.parseMeta(line)
                            meta[metaArgs[0]] = metaArgs
                            continue
                        }
                        val args = ConfigParser.parseLine(line)
                        // Lines for which parseLine returns no arguments are skipped.
                        if (args.size == 0) {
                            continue
                        }
                        // A leading "--" is dropped, so command-line style option names match
                        // config-file names.
                        if (args[0].startsWith("--", false)) {
                            args[0] = args[0].substring(2)
                        }
                        // The reader is passed along with args, so any lines this call reads are
                        // never seen by the loop.
                        ConfigParser.readInlineBlock(args, bufferedReader)
                        var optionName = args[0]
                        aliases[optionName]?.let { optionName = it }
                        // Every occurrence is appended, so a repeated option keeps all of its
                        // argument lists in file order.
                        if (!options.containsKey(optionName)) {
                            options[optionName] = Vector()
                        }
                        options[optionName]?.add(args)
                    }
                    ConfigParser.buildConnections(options)
                } catch (e: OutOfMemoryError) {
                    throw ConfigParser.ConfigParseError("File too large to parse: " + e.localizedMessage)
                }
                // Each value is stored only when non-null, so a parse that yields none leaves the
                // earlier cached value.
                connections.servers?.let { configBuilder.cache.serverConfigs = it }
                connections.server?.let { configBuilder.cache.currentServerConfig = it }
                // Runs only for a recognized protocol; otherwise the method just returns
                // START_STICKY.
                configProcessor.invoke(config)
            }
        } else {
            callbacks.setState(AuthResult.Fail("CONFIG_MALFORMED"))
        }

        // START_STICKY lets the system recreate the service with a null intent, which reaches the
        // CONFIG_MALFORMED branch.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Only START_SERVICE binds get the custom binder; every other action gets VpnService's
        // default binding.
        if (intent?.action == "com.dorbevan.clearvpn.android.service.START_SERVICE") {
            return callbacks
        }
        return super.onBind(intent)
    }

    override fun onStatusChanged(status: ConnectionState) {
        applyStatus(status, false)
    }

    /**
     * With notifyOnly true, failure handling is skipped and only the notification and listener are
     * updated; the calls shown all pass false.
     */
    fun applyStatus(status: ConnectionState, notifyOnly: Boolean) {
        previousStatus = this.status
        this.status = status
        // The notification is rebuilt for every status, before any failure handling.
        showNotification(eventTracker.buildNotification(javaClass, this.status, shortcut))

        if (notifyOnly) {
            callbacks.listener.invoke(this.status)
            return
        }

        when (this.status) {
            is ConnectionState.AuthFailed -> {
                // status here is the parameter, which equals this.status after the assignment
                // above.
                callbacks.setState(AuthResult.Fail(status.detail))
            }

            is ConnectionState.Disconnected.DisconnectedFailed -> {
                // Without a shortcut, a failed disconnect is neither logged nor revived.
                shortcut?.let { shortcut ->
                    ovpnManager.logRecord(
                        shortcut,
                        this.status.detail,
                        previousStatus,
                        "${filesDir.absolutePath}/ovpn_logfile.txt"
                    )
                    // The log is recorded before the revive is scheduled, with the path built from
                    // filesDir.
                    connectionLauncher.scheduleRevive(shortcut)
                }
            }

            else -> Unit
        }
        // The listener receives every handled status, failures included, after their handling.
        callbacks.listener.invoke(this.status)
    }

    fun cleanUp() {
        // clear disposes the subscriptions but leaves the container usable, so the next start can
        // add to it.
        disposables.clear()
        ConnectionStatusDispatcher.listener = null
        tunStatePipe.state.onNext(TunState.DOWN)
        sessionState.also { state ->
            state.vpnService = WeakReference(null)
            // Session fields are emptied, so the next start must set them again.
            state.allowedApps = emptyList()
            state.disallowedApps = emptyList()
            state.sessionName = ""
        }
        logSettings.currentShortcutId = ""
        // stopForeground(true) removes the notification before stopSelf ends the service.
        stopForeground(true)
        stopSelf()
    }
}
