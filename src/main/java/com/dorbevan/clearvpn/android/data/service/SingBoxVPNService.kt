/*
 * Runs a sing-box box service inside an Android VpnService and answers the platform callbacks
 * libbox makes: tun setup, interface listing, Wi-Fi state, certificates, logging and socket
 * protection. onStartCommand stores the shortcut bundle, shows the foreground notification and
 * registers the idle receiver, then either stops for the three control actions or sets Connecting
 * and launches SingBoxConnectContinuation on the IO dispatcher. startBoxService builds the config,
 * acquires a wake lock, creates and starts the box service and reports Connected. shutdown tears
 * everything down in a fixed order. Both run under boxLock, and the stopping flag makes a start
 * that is queued behind a teardown do nothing.
 */
package com.dorbevan.clearvpn.android.data.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.os.PowerManager
import android.system.OsConstants


import go.Seq

import io.nekohasekai.libbox.BoxService
import io.nekohasekai.libbox.CommandServer
import io.nekohasekai.libbox.CommandServerHandler
import io.nekohasekai.libbox.InterfaceUpdateListener
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.LocalDNSTransport
import io.nekohasekai.libbox.NetworkInterfaceIterator
import io.nekohasekai.libbox.Notification
import io.nekohasekai.libbox.StringIterator
import io.nekohasekai.libbox.SystemProxyStatus
import io.nekohasekai.libbox.TunOptions
import io.nekohasekai.libbox.WIFIState

import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.security.KeyStore
import java.util.Collections

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

import app.api.model.ConnectionState
import app.api.model.AuthResult
import app.api.model.toDisconnectedState

import app.vpn.DefaultNetworkListener
import app.vpn.DefaultNetworkMonitor
import app.vpn.TagSource
import app.vpn.LocalResolver
import app.vpn.NotificationHelper
import app.vpn.PlatformInterfaceWrapper
import app.vpn.ServiceBinder
import app.vpn.ShortcutConnectionBundle
import app.vpn.SingBoxConnectContinuation
import app.vpn.SingboxConfigFactory

import app.analytics.Logger2

import app.core.ActionStore
import app.model.ShortcutAction
import app.vpn.VpnUtils
import app.vpn.RouteUtils

class SingBoxVPNService : VpnService(), PlatformInterfaceWrapper, CommandServerHandler {

    /**
     * Starting value for the interface flag bitmask built in getInterfaces.
     */
    companion object {
        private const val NO_FLAGS = 0
    }

    private val interfaceMonitor: DefaultNetworkMonitor by inject()
    private val packageManagerService: PackageManager by lazy { packageManager }
    private val connectivityManager by lazy { getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager }
    private val wifiManager by lazy { getSystemService(WIFI_SERVICE) as WifiManager }
    private val configBuilder: SingboxConfigFactory by inject()
    private val eventTracker: ActionStore by inject()
    private val serviceFactory: NotificationHelper by inject()
    private val statusStore: Logger2 by inject()
    private val appExclusions: TagSource by inject()
    private val localDnsTransport: LocalResolver by inject()
    private val powerManager by lazy { getSystemService(POWER_SERVICE) as PowerManager }

    /**
     * currentState and previousState change only in setState, and previousState is passed to
     * logRecord when the state becomes Connected.
     */
    private var currentState: ConnectionState = ConnectionState.Initial()
    private var previousState: ConnectionState = ConnectionState.Initial()
    /**
     * Written by shutdown and onStartCommand on the caller's thread and read inside
     * startBoxService on an IO thread, which is why it is volatile.
     */
    @Volatile
    private var stopping = false
    /**
     * Serializes startBoxService with shutdown's teardown coroutine, so a box service is never
     * created and closed at the same time.
     */
    private val boxLock = Mutex()

    private var wakeLock: PowerManager.WakeLock? = null
    private var boxService: BoxService? = null
    /**
     * Keeps registration and unregistration paired, because unregistering a receiver that is not
     * registered throws.
     */
    private var receiverRegistered = false
    /**
     * Every use in this class goes through a safe call, so while this is null, service hand-offs
     * and log writes are skipped.
     */
    var commandServer: CommandServer? = null

    /** Libbox is set up once per service instance (SingBoxConnectContinuation). */
    var isLibboxInitialized = false
    /**
     * The descriptor returned by openTun is kept here so shutdown and serviceReload can close it.
     */
    private var tunDescriptor: ParcelFileDescriptor? = null
    /**
     * Holds the last non-null bundle from a start intent; startBoxService dereferences it with !!,
     * so it must be set before a connect.
     */
    private var shortcut: ShortcutConnectionBundle? = null
    /**
     * When the device enters idle (Doze) mode the box service is paused, and when it leaves idle
     * mode the service is woken. The mode is read on the receiver thread and the calls run on IO.
     */
    private val idleModeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED) {
                val idleMode = powerManager.isDeviceIdleMode
                GlobalScope.launch(Dispatchers.IO) {
                    if (idleMode) {
                        boxService?.pause()
                    } else {
                        boxService?.wake()
                    }
                }
            }
        }
    }

    /**
     * Returned only for the START_SERVICE bind action. setState maps an AuthResult to its
     * disconnected state and then shuts down, so each failure route through here ends the service.
     */
    private val binder = object : ServiceBinder() {
        // Defaults to a no-op so setState can call it before any client has bound.
        var stateListener: (ConnectionState) -> Unit = {}

        override fun setState(reason: AuthResult) {
            this@SingBoxVPNService.setState(reason.toDisconnectedState())
            shutdown()
        }

        override fun reset() {
            shutdown()
        }

        override fun setListener(callback: (ConnectionState) -> Unit) {
            stateListener = callback
        }
    }

    /**
     * Clears the monitor's listener and then pushes an update for its current network.
     */
    override fun closeDefaultInterfaceMonitor(listener: InterfaceUpdateListener) {
        interfaceMonitor.apply {
            this.listener = null
            notifyInterfaceUpdate(network)
        }
    }

    /**
     * protect() keeps this socket's traffic outside the VPN, so sing-box's own outbound
     * connections do not loop back into the tun.
     */
    override fun autoDetectInterfaceControl(fd: Int) {
        protect(fd)
    }

    override fun clearDNSCache() {
    }

    /**
     * Releasing an unheld wake lock throws, so isHeld is checked first; nulling the field makes
     * later calls no-ops.
     */
    fun releaseWakeLock() {
        if (wakeLock?.isHeld == true) wakeLock?.release()
        wakeLock = null
    }

    /**
     * Any failure calls stopAndAlert, which reaches shutdown through the binder. shutdown's
     * teardown coroutine then waits on boxLock, so cleanup starts only after this block returns.
     */
    suspend fun startBoxService() {
        boxLock.withLock {
        if (stopping) return
        try {
            val config = try {
                // If no shortcut was ever stored, !! throws a NullPointerException, and this catch
                // reports it as CONFIG_MALFORMED.
                configBuilder.buildConfig(shortcut!!)
            } catch (e: Exception) {
                stopAndAlert("CONFIG_MALFORMED")
                return
            }
            interfaceMonitor.start()
            Libbox.setMemoryLimit(true)
            // A partial wake lock keeps the CPU running with the screen off. It is acquired
            // without a timeout and held until releaseWakeLock runs in shutdown or serviceReload.
            val lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.dorbevan.clearvpn.android:sing-box")
            wakeLock = lock
            lock?.acquire()
            val newService = try {
                Libbox.newService(config, this)
            } catch (e: Exception) {
                stopAndAlert(e.message)
                return
            }
            boxService = newService
            newService?.start()
            // Gives command-server clients the newly started service.
            commandServer?.setService(boxService)
            // Switches to Main because setState updates the notification and invokes the bound
            // listener.
            withContext(Dispatchers.Main) {
                setState(ConnectionState.Connected())
            }
        } catch (e: Exception) {
            stopAndAlert(e.message)
        }
        }
    }

    /**
     * Sets stopping first so that a startBoxService waiting on the lock returns without starting.
     * The receiver is removed synchronously, and the rest runs on IO under boxLock: tun, wake
     * lock, box service, network monitor, command server, and finally stopForeground and stopSelf
     * on Main.
     */
    fun shutdown() {
        stopping = true
        if (receiverRegistered) {
            VpnUtils.unregisterReceiver(this, idleModeReceiver)
            receiverRegistered = false
        }
        GlobalScope.launch(Dispatchers.IO) {
            boxLock.withLock {
            tunDescriptor?.close()
            tunDescriptor = null
            releaseWakeLock()
            boxService?.apply {
                try {
                    close()
                } catch (e: Throwable) {
                    writeLog("service: error when closing: $e")
                }
                // Releases the gomobile Seq reference held for the Go-side object once the Kotlin
                // side is done with it.
                Seq.destroyRef(refnum)
            }
            commandServer?.setService(null)
            boxService = null
            // Ask the network listener to stop watching for this monitor
            interfaceMonitor.apply {
                defaultNetworkListener.channel.send(DefaultNetworkListener.NetworkMessage.Stop(this))
            }
            commandServer?.apply {
                close()
                Seq.destroyRef(refnum)
            }
            commandServer = null
            withContext(Dispatchers.Main) {
                // true removes the foreground notification along with the foreground status.
                stopForeground(true)
                stopSelf()
            }
            }
        }
    }

    /**
     * Goes through binder.setState, so the failure is recorded as a disconnected state and
     * shutdown follows; a null message becomes "N_A".
     */
    suspend fun stopAndAlert(message: String?) {
        withContext(Dispatchers.Main) {
            binder.setState(AuthResult.Fail(message ?: "N_A"))
        }
    }

    /**
     * Pairs each ConnectivityManager network with the java.net interface of the same name. A
     * network is skipped if it lacks link properties, capabilities or a matching interface, and
     * the type checks run in order Wi-Fi, cellular, Ethernet.
     */
    override fun getInterfaces(): NetworkInterfaceIterator {
        val networks = connectivityManager.allNetworks
        val networkInterfaces = NetworkInterface.getNetworkInterfaces()
        val interfaces = Collections.list(networkInterfaces)
        val interfaceList = mutableListOf<io.nekohasekai.libbox.NetworkInterface>()
        for (network in networks) {
            val networkInterface = io.nekohasekai.libbox.NetworkInterface()
            val link = connectivityManager.getLinkProperties(network) ?: continue
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: continue
            networkInterface.name = link.interfaceName
            val interfaceByName =
                interfaces.find { it.name == networkInterface.name } ?: continue
            networkInterface.dnsServer = PlatformInterfaceWrapper.StringArray(
                link.dnsServers.mapNotNull { it.hostAddress }.iterator()
            )
            networkInterface.type = when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Libbox.InterfaceTypeWIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> Libbox.InterfaceTypeCellular
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> Libbox.InterfaceTypeEthernet
                else -> Libbox.InterfaceTypeOther
            }
            networkInterface.index = interfaceByName.index
            // getMTU can throw SocketException; in that case the mtu field keeps its default.
            runCatching {
                networkInterface.mtu = interfaceByName.mtu
            }
            networkInterface.addresses = PlatformInterfaceWrapper.StringArray(
                interfaceByName.interfaceAddresses.map {
                    // Rebuilding an IPv6 address from its raw bytes drops the scope suffix, so
                    // fe80::1%wlan0 with prefix 64 becomes "fe80::1/64".
                    if (it.address is Inet6Address) {
                        "${InetAddress.getByAddress(it.address.address).hostAddress}/${it.networkPrefixLength}"
                    } else {
                        "${it.address.hostAddress}/${it.networkPrefixLength}"
                    }
                }.iterator()
            )
            // For example, a Wi-Fi network with the INTERNET capability and multicast support gets
            // IFF_UP|IFF_RUNNING|IFF_MULTICAST.
            var dumpFlags = NO_FLAGS
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                dumpFlags = dumpFlags or OsConstants.IFF_UP or OsConstants.IFF_RUNNING
            }
            if (interfaceByName.isLoopback) {
                dumpFlags = dumpFlags or OsConstants.IFF_LOOPBACK
            }
            if (interfaceByName.isPointToPoint) {
                dumpFlags = dumpFlags or OsConstants.IFF_POINTOPOINT
            }
            if (interfaceByName.supportsMulticast()) {
                dumpFlags = dumpFlags or OsConstants.IFF_MULTICAST
            }
            networkInterface.flags = dumpFlags
            // Metered unless the network has the NOT_METERED capability.
            networkInterface.metered =
                !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            interfaceList.add(networkInterface)
        }
        return PlatformInterfaceWrapper.InterfaceArray(interfaceList.iterator())
    }

    /**
     * Always reports the system proxy as unavailable and disabled.
     */
    override fun getSystemProxyStatus(): SystemProxyStatus {
        val status = SystemProxyStatus()
        status.setAvailable(false)
        status.setEnabled(false)
        return status
    }

    /**
     * Order: swap the stored records, shift current to previous, refresh the notification, run the
     * state-specific step, then notify the listener. AuthFailed is forwarded to the binder, which
     * records the disconnected form and starts shutdown before this call returns.
     */
    fun setState(state: ConnectionState) {
        statusStore.swapRecords(currentState, state)

        previousState = currentState
        currentState = state

        updateNotification()

        when (state) {
            is ConnectionState.AuthFailed -> binder.setState(AuthResult.Fail(state.detail))
            is ConnectionState.Connected -> shortcut?.let {
                // This file name is deleted in onStartCommand before each connect, so the path
                // refers to the current session's log.
                val filePath = filesDir.absolutePath + "/singbox_logfile.txt"
                statusStore.logRecord(it, state.detail, previousState, filePath)
            }
            else -> Unit
        }

        binder.stateListener(state)
    }

    /**
     * The notification is built from currentState and shortcut, so call this after changing
     * either.
     */
    fun updateNotification() {
        VpnUtils.showForegroundNotification(this, serviceFactory.buildNotification(SingBoxVPNService::class.java, currentState, shortcut))
    }

    /**
     * Other binds, including the system's VpnService bind, go to the base implementation.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return if (intent?.action == "com.dorbevan.clearvpn.android.service.START_SERVICE") binder else super.onBind(intent)
    }

    /**
     * The system calls this when VPN permission is withdrawn, for example when another VPN app
     * takes over; it is handled as a System disconnect.
     */
    override fun onRevoke() {
        binder.setState(AuthResult.System("VPN_SERVICE_REVOKE"))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra or key leaves the previous shortcut in place, so an intent without a
        // bundle reuses the last one.
        intent?.extras?.getParcelable<ShortcutConnectionBundle>(
            "com.dorbevan.clearvpn.android.service.KEY_SHORTCUT"
        ).let {
            if (it != null)
                shortcut = it
        }
        updateNotification()

        if (!receiverRegistered) {
            VpnUtils.registerReceiver(
                this, idleModeReceiver, IntentFilter().apply {
                    addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
                }, VpnUtils.RECEIVER_NOT_EXPORTED
            )
            receiverRegistered = true
        }

        intent?.action?.let { action ->
            when (action) {
                // When the system starts the service with the VpnService action, it is treated as
                // a disconnect with a System result, not as a connect.
                SERVICE_INTERFACE -> {
                    binder.setState(AuthResult.System())
                    return START_STICKY
                }

                "com.dorbevan.clearvpn.android.service.RESET_SERVICE" -> {
                    binder.setState(AuthResult.Empty)
                    return START_STICKY
                }

                "com.dorbevan.clearvpn.android.service.STOP_SERVICE" -> {
                    eventTracker.dispatch(ShortcutAction.Stopped)
                    binder.setState(AuthResult.Empty)
                    return START_STICKY
                }

            }
        }

        // Only a null intent, a null action or an unlisted action reaches the connect path.
        setState(ConnectionState.Connecting())

        deleteFile("singbox_logfile.txt")

        // Cleared before the launch so the new startBoxService is not cancelled by a stopping flag
        // left by an earlier shutdown.
        stopping = false

        GlobalScope.launch(Dispatchers.IO) {
            SingBoxConnectContinuation(this@SingBoxVPNService).invoke(this)
        }

        return START_STICKY
    }


    override fun openTun(tunOptions: TunOptions): Int {
        val builder = Builder().setSession("sing-box").setMtu(tunOptions.mtu)
            .allowFamily(OsConstants.AF_INET)


        for (app in appExclusions.ids) {
            // addDisallowedApplication throws for packages that are not installed, and those ids
            // are skipped.
            runCatching {
                builder.addDisallowedApplication(app)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // setMetered exists from API 29 on; it marks the VPN network as unmetered.
            builder.setMetered(false)
        }
        val inet4Address = tunOptions.inet4Address
        while (inet4Address.hasNext()) {
            val address = inet4Address.next()
            builder.addAddress(address.address(), address.prefix())
        }
        if (tunOptions.autoRoute) {
            builder.addDnsServer(tunOptions.dnsServerAddress.value)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val inet4RouteRange = tunOptions.inet4RouteAddress
                if (inet4RouteRange.hasNext()) {
                    while (inet4RouteRange.hasNext()) {
                        builder.addRoute(RouteUtils.toIpPrefix(inet4RouteRange.next()))
                    }
                } else if (tunOptions.inet4Address.hasNext()) {
                    builder.addRoute("0.0.0.0", 0)
                }

                val inet4RouteExcludeRange = tunOptions.inet4RouteExcludeAddress
                while (inet4RouteExcludeRange.hasNext()) {
                    builder.excludeRoute(RouteUtils.toIpPrefix(inet4RouteExcludeRange.next()))
                }
            } else {
                val inet4RouteRange = tunOptions.inet4RouteRange
                while (inet4RouteRange.hasNext()) {
                    val route = inet4RouteRange.next()
                    builder.addRoute(route.address(), route.prefix())
                }
            }
        }


        // establish() returns null when VPN permission is not granted, and error() then throws
        // IllegalStateException back to libbox.
        val pfd = builder.establish()
            ?: error("android: the application is not prepared or is revoked")
        tunDescriptor = pfd
        return pfd.fd
    }


    /**
     * A shared uid can map to several packages, and only the first is returned; no packages throws
     * IllegalStateException.
     */
    override fun packageNameByUid(uid: Int): String {
        val packages = packageManagerService.getPackagesForUid(uid)
        if (packages.isNullOrEmpty()) error("android: package not found")
        return packages[0]
    }

    /**
     * Returns null without connection info and empty strings for the unknown-SSID marker.
     * Otherwise it strips the surrounding quotes Android adds, so "\"Home\"" becomes Home.
     */
    override fun readWIFIState(): WIFIState? {
        val wifiInfo = wifiManager.connectionInfo
        var wifiState = if (wifiInfo == null) null else {
            var ssid = wifiInfo.ssid
            if (ssid == WifiManager.UNKNOWN_SSID) {
                WIFIState("", "")
            } else {
                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length - 1)
                }
                WIFIState(ssid, wifiInfo.bssid)
            }
        }
        return wifiState
    }

    override fun sendNotification(notification: Notification) = Unit
    /**
     * Repeats shutdown's tun, wake-lock and box-service teardown without locking, keeps the
     * command server and monitor, then restarts synchronously on the calling thread;
     * startBoxService returns at once if stopping is set.
     */
    override fun serviceReload() {
        setState(ConnectionState.Connecting())

        tunDescriptor?.close()
        tunDescriptor = null
        releaseWakeLock()
        boxService?.apply {
            try {
                close()
            } catch (e: Throwable) {
                writeLog("service: error when closing: $e")
            }
            Seq.destroyRef(refnum)
        }
        commandServer?.setService(null)
        commandServer?.resetLog()
        boxService = null
        runBlocking {
            startBoxService()
        }
    }

    /**
     * Pushes the current network right away, so the new listener gets the default interface
     * without waiting for a change.
     */
    override fun startDefaultInterfaceMonitor(listener: InterfaceUpdateListener) {
        interfaceMonitor.apply {
            this.listener = listener
            notifyInterfaceUpdate(network)
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    override fun systemCertificates(): StringIterator {
        val certificates = ArrayList<String>()
        val trustStore = KeyStore.getInstance("AndroidCAStore")
        if (trustStore != null) {
            trustStore.load(null, null)
            val aliases = trustStore.aliases()
            while (aliases.hasMoreElements()) {
                val cert = trustStore.getCertificate(aliases.nextElement())
                val certInfo = buildString {
                    appendLine("-----BEGIN CERTIFICATE-----")
                    appendLine(Base64.encode(cert.encoded))
                    append("-----END CERTIFICATE-----")
                }
                certificates.add(certInfo)
            }
        }
        return PlatformInterfaceWrapper.StringArray(certificates.iterator())
    }


    override fun underNetworkExtension(): Boolean = false

    override fun usePlatformAutoDetectInterfaceControl(): Boolean = true

    /**
     * Uses procfs only below Android 10 (API 29).
     */
    override fun useProcFS(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    /**
     * Log lines are dropped while there is no command server.
     */
    override fun writeLog(message: String) {
        commandServer?.writeMessage(message)
    }

    override fun includeAllNetworks(): Boolean {
        return false
    }


    override fun postServiceClose() {
    }

    /**
     * The flag is ignored; any change triggers a full reload.
     */
    override fun setSystemProxyEnabled(isEnabled: Boolean) {
        serviceReload()
    }

    /**
     * Hands libbox the injected resolver for local DNS lookups.
     */
    override fun localDNSTransport(): LocalDNSTransport = localDnsTransport


}
