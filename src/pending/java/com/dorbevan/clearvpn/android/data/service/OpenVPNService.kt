package com.dorbevan.clearvpn.android.data.service

import action.AppAction
import app.analytics.Logger2
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.IBinder
import app.core.ActionStore
import app.core.MessageRelay
import java.io.BufferedReader
import java.io.StringReader
import java.lang.ref.WeakReference
import java.util.Vector
import app.api.model.AuthResult
import app.api.model.ConnectionState
import app.api.model.ServerType
import openvpn.ConfigParser
import openvpn.clearTunnel
import openvpn.showNotification
import org.koin.android.ext.android.inject
import io.reactivex.disposables.CompositeDisposable as b_2
import app.usecase.DisposableUtils
import app.vpn.Base64Decoder
import vpn.ConfigProcessor
import app.vpn.ConnectionStatusDispatcher
import vpn.ConnectionStatusListener
import app.vpn.NotificationHelper
import app.vpn.PasswordStore
import app.vpn.ServiceBinder
import app.vpn.ShortcutConnectionBundle
import vpn.StatusHandler
import app.vpn.TagSource
import app.vpn.TunnelReviverScheduler
import app.vpn.VpnServiceHolder
import vpn.VpnStateHolder

class OpenVPNService : VpnService(), ConnectionStatusListener<ConnectionState> {

    private val connectionRepository by inject<MessageRelay>()
    private val stateHolder by inject<VpnStateHolder>()
    private val eventTracker by inject<NotificationHelper>()
    private val sessionState by inject<VpnServiceHolder>()
    private val profileList by inject<TagSource>()
    private val connectionLauncher by inject<TunnelReviverScheduler>()
    private val ovpnManager by inject<Logger2>()
    private val logSettings by inject<PasswordStore>()
    private val configBuilder by inject<Base64Decoder>()
    private val serviceController by inject<ActionStore>()

    private val disposables = b_2()
    private var shortcut: ShortcutConnectionBundle? = null
    private var status: ConnectionState = ConnectionState.Initial()
    private var previousStatus: ConnectionState = ConnectionState.Initial()

    private val callbacks = object : ServiceBinder() {

        @JvmField
        var listener: (ConnectionState) -> Unit = {}

        override fun setState(reason: AuthResult) {
            this@OpenVPNService.stateHolder.apply {
                setState(reason)
                stateUpdater.refresh()
            }
        }

        override fun reset() {
            stateHolder.apply {
                clearTunnel(config, tunnel)
                this@OpenVPNService.cleanUp()
                stateUpdater.refresh()
            }
        }

        override fun setListener(listener: (ConnectionState) -> Unit) {
            this.listener = listener
        }
    }

    override fun onRevoke() {
        callbacks.setState(AuthResult.System("VPN_SERVICE_REVOKE"))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "com.dorbevan.clearvpn.android.service.STOP_SERVICE" -> {
                serviceController.dispatch(AppAction.StopService)
                callbacks.setState(AuthResult.Empty)
                return START_STICKY
            }

            "com.dorbevan.clearvpn.android.service.RESET_SERVICE" -> {
                callbacks.setState(AuthResult.Empty)
                return START_STICKY
            }

            "com.dorbevan.clearvpn.android.service.NETWORK_UNAVAILABLE" -> {
                ConnectionState.NoNetwork()
                    .also { applyStatus(it, false) }
                return START_STICKY
            }

            SERVICE_INTERFACE -> {
                callbacks.setState(AuthResult.System())
                return START_STICKY
            }

            else -> Unit
        }
        val shortcut = intent?.extras?.getParcelable<ShortcutConnectionBundle>(
            "com.dorbevan.clearvpn.android.service.KEY_SHORTCUT"
        )
        this.shortcut = shortcut
        if (shortcut != null) {
            val subscription = connectionRepository.relay
                .H(5)
                .u(StatusHandler(this))
            DisposableUtils.addTo(disposables, subscription)
            ConnectionStatusDispatcher.listener = this
            ConnectionStatusDispatcher.publish(ConnectionState.Connecting())

            logSettings.currentShortcutId = shortcut.shortcutSlug
            deleteFile("ovpn_logfile.txt")
            sessionState.apply {
                sessionName = "ovpn_logfile.txt"
                disallowedApps = profileList.ids
                vpnService = WeakReference(this@OpenVPNService)
            }

            val configProcessor = ConfigProcessor(this)
            val template = configBuilder.appState.getString("conf_template_ovpn")
            val serverType = ServerType.OVPN
            val protocol = when (shortcut.protocol.ordinal) {
                0 -> "udp"
                1 -> "tcp"
                else -> null
            }
            val remoteProtocol = when (shortcut.protocol.ordinal) {
                0 -> "udp"
                1 -> "tcp-client"
                else -> null
            }
            // Unknown protocols produce no config
            if (protocol != null && remoteProtocol != null) {
                val tmpDir = cacheDir.resolve("tmp")
                tmpDir.mkdir()
                val dns = shortcut.dnsSettings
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
                        .appendLine("dhcp-option DNS ${dns.primaryDns()}")
                        .append("dhcp-option DNS ${dns.secondaryDns()}")
                        .toString(),
                    configBuilder.decode(""),
                    configBuilder.decode("")
                )

                val reader = StringReader(config)
                val options = HashMap<String, Vector<Vector<String>>>()
                val meta = HashMap<String, Vector<String>>()
                // Option names that are stored under another name
                val aliases = HashMap<String, String>()
                aliases["server-poll-timeout"] = "timeout-connect"
                val bufferedReader = BufferedReader(reader)
                val connections = try {
                    var lineNumber = 0
                    while (true) {
                        var line = bufferedReader.readLine()
                        lineNumber++
                        if (line == null) {
                            break
                        }
                        // The first line is checked for archive headers and a leading marker
                        if (lineNumber == 1) {
                            if (line.startsWith("", false) || line.startsWith("", false)) {
                                throw ConfigParser.ConfigParseError(
                                    "Input looks like a ZIP Archive. Import is only possible for OpenVPN config files (.ovpn/.conf)"
                                )
                            }
                            if (line.startsWith("", false)) {
                                line = line.substring(1)
                            }
                        }
                        if (line.startsWith("# OVPN_ACCESS_SERVER_", false)) {
                            val metaArgs = ConfigParser.parseMeta(line)
                            meta[metaArgs[0]] = metaArgs
                            continue
                        }
                        val args = ConfigParser.parseLine(line)
                        if (args.size == 0) {
                            continue
                        }
                        if (args[0].startsWith("--", false)) {
                            args[0] = args[0].substring(2)
                        }
                        ConfigParser.readInlineBlock(args, bufferedReader)
                        var optionName = args[0]
                        aliases[optionName]?.let { optionName = it }
                        if (!options.containsKey(optionName)) {
                            options[optionName] = Vector()
                        }
                        options[optionName]?.add(args)
                    }
                    ConfigParser.buildConnections(options)
                } catch (e: OutOfMemoryError) {
                    throw ConfigParser.ConfigParseError("File too large to parse: " + e.localizedMessage)
                }
                connections.b?.let { configBuilder.appState.saveServers(it) }
                connections.a?.let { configBuilder.appState.saveServer(it) }
                configProcessor.invoke(config)
            }
        } else {
            callbacks.setState(AuthResult.Fail("CONFIG_MALFORMED"))
        }

        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        if (intent?.action == "com.dorbevan.clearvpn.android.service.START_SERVICE") {
            return callbacks
        }
        return super.onBind(intent)
    }

    override fun onStatusChanged(status: ConnectionState) {
        applyStatus(status, false)
    }

    private fun applyStatus(status: ConnectionState, notifyOnly: Boolean) {
        previousStatus = this.status
        this.status = status
        showNotification(eventTracker.buildNotification(javaClass, this.status, shortcut))

        if (notifyOnly) {
            callbacks.listener.invoke(this.status)
            return
        }

        when (this.status) {
            is ConnectionState.AuthFailed -> {
                callbacks.setState(AuthResult.Fail(status.getDetail()))
            }

            is ConnectionState.Disconnected.DisconnectedFailed -> {
                shortcut?.let { shortcut ->
                    ovpnManager.logRecord(
                        sc = shortcut,
                        errorMessage = this.status.getDetail(),
                        from = previousStatus,
                        logPath = "${filesDir.absolutePath}/ovpn_logfile.txt"
                    )
                    connectionLauncher.scheduleRevive(shortcut)
                }
            }

            else -> Unit
        }
        callbacks.listener.invoke(this.status)
    }

    private fun cleanUp() {
        disposables.d()
        ConnectionStatusDispatcher.listener = null
        sessionState.also { state ->
            state.vpnService = WeakReference(null)
            state.allowedApps = emptyList()
            state.disallowedApps = emptyList()
            state.sessionName = ""
        }
        logSettings.currentShortcutId = ""
        stopForeground(true)
        stopSelf()
    }
}
