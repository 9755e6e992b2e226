/*
 * Runs the app's VPN as an Android VpnService. Start commands carry a Parcelable shortcut; connect
 * parses its JSON config and hands it, with four callbacks built on this service, to the
 * connection manager, while addRoutes computes the address and routes for a VpnService.Builder.
 * Each assignment to state refreshes the foreground notification and reports to the callback held
 * by the bound EventBinder. Stop, revoke and config errors go through that binder's handle method,
 * which sets the state and stops both the connection and the service. Dependencies come lazily
 * from Koin.
 */
package com.dorbevan.clearvpn.android.data.service

import ae.Logger
import ae.VpnRequest
import ah.ServiceLog
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.IBinder
import eh.NoOpServiceLog
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException
import org.koin.android.ext.android.inject
import wd.IpNetwork
import wd.ParsedConfig
import wd.RouteSet
import wd.RouteSet.Route
import wd.VpnEvent
import app.model.VpnState
import x4.NetworkUtils
import y4.toState
import yc.ConfigParser
import zd.ConfigFactory
import zd.ConnectedCallback
import zd.ConnectionManager
import zd.ConnectionStarter
import zd.DisconnectedCallback
import zd.ErrorCallback
import zd.EventBinder
import zd.NotificationFactory
import zd.ReconnectCallback
import zd.Shortcut
import zd.ShortcutConfig
import zd.TunnelFactory
import zd.VpnConfig

class GrpcVPNService : VpnService() {

    private val configParser: ConfigParser by inject()
    private val notificationFactory: NotificationFactory by inject()
    private val connectionStarter: ConnectionStarter by inject()
    private val connectionManager: ConnectionManager by inject()

    val logger: Logger by inject()
    private val vpnRequest: VpnRequest by inject()
    private val tunnelFactory: TunnelFactory by inject()

    private val configFactory: ConfigFactory by inject()

    var shortcut: Shortcut? = null
    /**
     * The initial value is stored without running the setter, so no notification is posted until
     * the first assignment.
     */
    var state: VpnState = VpnState.Idle()
        set(value) {
            field = value

            // Every state change re-posts the same foreground notification id, so the shown
            // notification always matches the latest state and shortcut.
            startForeground(
                1000,
                notificationFactory.build(GrpcVPNService::class.java, state, shortcut)
            )
            // Reaches only the callback most recently set through the binder; before any bind it
            // is a no-op lambda.
            stateListener.stateCallback(value)
        }

    var serviceLog: ServiceLog = NoOpServiceLog

    /**
     * Returned from onBind so a client can register for state changes; its handle method also
     * serves as the shared path for events raised inside the service.
     */
    private val stateListener = object : EventBinder() {
        var stateCallback: ((VpnState) -> Unit) = {}

        override fun setCallback(callback: (VpnState) -> Unit) {
            this.stateCallback = callback
        }

        // Each event, whatever its kind, becomes the new state and then shuts the connection, the
        // foreground notification and the service down, in that order.
        override fun handle(event: VpnEvent) {
            val newState = event.toState()
            state = newState
            connectionManager.stop()

            stopForeground(true)
            stopSelf()

            // Only a fatal error with a shortcut present goes on to send its code and create a
            // tunnel; other events just end the service.
            if (newState is VpnState.Error.Fatal) {
                shortcut?.let {
                    vpnRequest.send(newState.code(), it)
                }
                shortcut?.let {
                    tunnelFactory.create(it)
                }
            }
        }
    }

    override fun onRevoke() {
        stateListener.handle(VpnEvent.Revoke("VPN_SERVICE_REVOKE"))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        // Read before the action switch, so every start command replaces the shortcut, with null
        // when the intent or its extras are missing.
        shortcut = if (intent != null && extras != null) extras.getParcelable("com.dorbevan.clearvpn.android.service.KEY_SHORTCUT") else null

        when (intent?.action) {
            "com.dorbevan.clearvpn.android.service.NETWORK_UNAVAILABLE" -> {
                // Only updates the state and notification; the connection and service keep
                // running.
                state = VpnState.NetworkUnavailable()
                return START_STICKY
            }
            "com.dorbevan.clearvpn.android.service.RESET_SERVICE" -> {
                stateListener.handle(VpnEvent.Stop)
                return START_STICKY
            }
            "com.dorbevan.clearvpn.android.service.STOP_SERVICE" -> {
                stateListener.handle(VpnEvent.Stop)
                return START_STICKY
            }
            // The VPN service interface action is handled as a revoke.
            VpnService.SERVICE_INTERFACE -> {
                stateListener.handle(VpnEvent.Revoke())
                return START_STICKY
            }
        }

        // Reached for any other action and for a null intent; a null intent leaves shortcut null,
        // so connect ends with a config-malformed event.
        connect()
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Only this action gets the state binder; any other bind falls back to VpnService's own
        // handling.
        return if (intent?.action == "com.dorbevan.clearvpn.android.service.START_SERVICE") {
            stateListener
        } else {
            super.onBind(intent)
        }
    }

    @Throws(UnknownHostException::class)
    fun addRoutes(builder: Builder, config: VpnConfig) {
        logger.info("GRPC Service -> addRoutes")

        val routesV4 = RouteSet()
        val routesV6 = RouteSet()

        val ip = IpNetwork.ipToLong("255.255.255.255")
        val vpnAddress = config.address

        // Prefix length from the trailing zero bits of the mask; 32 if the mask is not contiguous
        var trailingZeros = 0
        // Adding 2^32 sets a bit above the 32 mask bits, so the loop always stops. For the
        // all-ones mask here: 0x1FFFFFFFF has no trailing zeros and equals 0x1ffffffff shr 0,
        // giving 32.
        var mask = ip + 0x100000000L
        while ((mask and 1) == 0L) {
            trailingZeros++
            mask = mask shr 1
        }
        var prefixLength = if (mask != 0x1ffffffffL shr trailingZeros) 32 else 32 - trailingZeros

        // A /32 result gets a second prefix from NetworkUtils.parseCidr, which is then checked
        // against the VPN address.
        if (prefixLength == 32) {
            val integerMaskAndPrefix = NetworkUtils.parseCidr("")
            prefixLength = integerMaskAndPrefix.second
            val integerMask = integerMaskAndPrefix.first

            // Infix and binds tighter than !=, so the masked values are compared; when they
            // differ, the single-host length 32 is used.
            if (integerMask and IpNetwork.ipToLong("255.255.255.255") != integerMask and IpNetwork.ipToLong(vpnAddress)) {
                prefixLength = 32
            }
        }

        // Only a real subnet, 31 bits or shorter, is added as an included, normalized route; the
        // /32 host stays out of the route set.
        if (prefixLength <= 31) {
            val route = IpNetwork(vpnAddress, prefixLength)
            route.normalize()

            routesV4.add(route, true)
        }

        builder.addAddress(vpnAddress, prefixLength)

        // Exclude the networks of other interfaces
        val networkAddressList = NetworkUtils.getAddresses(this, false)

        // The VPN's own address is filtered out so its network is not excluded along with the
        // other interfaces.
        for (address in networkAddressList.filter { it.substringBefore("/") != vpnAddress }) {
            val ipV4 = address.substringBefore("/")
            val prefixLengthOfAddress = address.substringAfter("/").toInt()

            routesV4.add(IpNetwork(ipV4, prefixLengthOfAddress), false)
        }

        val networkV6AddressList = NetworkUtils.getAddresses(this, true)
        for (address in networkV6AddressList) {
            val ipV6 = InetAddress.getAllByName(address.substringBefore("/")).first() as Inet6Address
            val prefixLengthOfAddress = address.substringAfter("/").toInt()

            routesV6.routes.add(Route(ipV6, prefixLengthOfAddress, false))
        }


        // The default route is included; the exclusions added around it are held separately and
        // resolved by includedRoutes.
        routesV4.add(IpNetwork("0.0.0.0", "0.0.0.0"), true)

        // Each excluded host is removed as a single /32.
        for (route in config.excludedHosts) {
            routesV4.add(IpNetwork(route, "255.255.255.255"), false)
        }

        val ipV4 = config.route.substringBefore("/")
        val prefixLengthOfAddress = config.route.substringAfter("/").toInt()

        routesV4.add(IpNetwork(ipV4, prefixLengthOfAddress), false)

        val routesV4List = routesV4.includedRoutes()
        val routesV6List = routesV6.includedRoutes()

        // On Samsung devices, each listed host is added as an included /32 unless some computed
        // route already overlaps it, so no duplicate is added.
        if (Build.BRAND == "samsung" && config.samsungHosts.isNotEmpty()) {
            config.samsungHosts.forEach { host ->
                val routeFromHost = Route(IpNetwork(host, 32), true)

                if (routesV4List.none { it.overlaps(routeFromHost) }) {
                    routesV4List.add(routeFromHost)
                }
            }
        }

        val multicastRouteToExclude = Route(IpNetwork("224.0.0.0", 3), true)

        routesV4List.filter { multicastRouteToExclude != it }.forEach { route ->
            builder.addRoute(route.ipString(), route.prefix)
        }

        routesV6List.forEach { routeV6 ->
            builder.addRoute(
                routeV6.ipv6Address(),
                routeV6.prefix
            )
        }
    }

    fun connect() {
        logger.info("GRPC Service -> node : ${shortcut?.node ?: ""}")

        // State becomes Connecting before parsing; a parse exception ends as a CONFIG_MALFORMED
        // event, as a missing shortcut does.
        shortcut?.let {
            state = VpnState.Connecting()

            val parsedConfig = try {
                configParser.parse<ParsedConfig>(it.config, configType)
            } catch (e: JsonParseException) {
                stateListener.handle(VpnEvent.ConfigMalformed("CONFIG_MALFORMED"))
                return
            }

            logger.info("GRPC Service -> initiate : $parsedConfig")
            // The parsed config and a config built from the shortcut go to the manager together;
            // the four callbacks receive this service to report back.
            connectionManager.start(
                parsedConfig,
                configFactory.create(ShortcutConfig(it)),
                ConnectedCallback(this),
                DisconnectedCallback(this),
                ErrorCallback(this),
                ReconnectCallback(this)
            )
        } ?: stateListener.handle(VpnEvent.ConfigMalformed("CONFIG_MALFORMED"))
    }

    companion object {
        private const val DEFAULT_ID: Int = 0
    }

    /**
     * The TypeToken keeps the generic ParsedConfig type for Gson. It is initialized at
     * construction, before onStartCommand can call connect.
     */
    private val configType: Type =
        object : TypeToken<ParsedConfig>() {}.type
}
