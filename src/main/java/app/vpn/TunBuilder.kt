/*
 * Collects the interface settings OpenVPN announces into mutable fields, then applies them to a
 * VpnService.Builder when asked to open the tun. A successful establish clears the addresses,
 * routes, DNS and domain so the next setup starts empty; mtu and gateway keep their values.
 * lastTunConfig keeps the text form of what was opened, so an unchanged setup can be recognised.
 * releaseSocket is separate: it protects the socket descriptors OpenVPN passes as ancillary data,
 * so its own traffic stays outside the tunnel.
 */
package app.vpn

import android.content.Context
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.system.Os
import app.api.model.CidrAddress
import java.io.FileDescriptor
import java.io.IOException

/**
 * The tun interface OpenVPN asks for over its management interface (TunnelCommandHandler): the
 * addresses, routes and DNS it announces are collected here, and establish() opens the interface
 * through the running OpenVPN service, excluding the apps in [tunSettings].
 */
class TunBuilder(
    context: Context,
    val tunSettings: VpnServiceHolder,
) {

    /** Routes with whether they go through the tunnel (true) or bypass it. */
    class RouteList {
        val routes = mutableListOf<Pair<CidrAddress, Boolean>>()

        fun add(route: CidrAddress, include: Boolean) {
            routes.add(route to include)
        }
    }

    /**
     * Stays 1500 until OpenVPN announces another value, and is not reset after establish.
     */
    var mtu: Int = 1500
    var gateway: String? = null
    var ipv4Address: CidrAddress? = null
    var ipv6Address: String? = null
    var searchDomain: String? = null
    val dnsServers = mutableListOf<String>()
    val ipv4Routes = RouteList()
    private val ipv6Routes = mutableListOf<Pair<String, Boolean>>()

    /** The configuration of the interface opened last; OpenVPN keeps it when nothing changed. */
    var lastTunConfig: String? = null

    fun addIpv6Route(network: String, include: Boolean) {
        ipv6Routes.add(network to include)
    }

    /** The device OpenVPN names for a route is ours when it is the tun (or not given). */
    fun isTunInterface(device: String?): Boolean =
        device == null || device == "(null)" || device.startsWith("tun")

    fun addRoute(destination: String, mask: String, gateway: String, device: String?) {
        // A route is included only when it goes to the tun and its gateway is not net_gateway,
        // which OpenVPN uses for routes that bypass the tunnel.
        ipv4Routes.add(CidrAddress(destination, mask), isTunInterface(device) && gateway != "net_gateway")
    }

    fun currentTunConfig(): String = buildString {
        append("address=").append(ipv4Address).append(';')
        append("address6=").append(ipv6Address).append(';')
        append("mtu=").append(mtu).append(';')
        append("dns=").append(dnsServers).append(';')
        append("domain=").append(searchDomain).append(';')
        append("routes=").append(ipv4Routes.routes).append(';')
        append("routes6=").append(ipv6Routes)
    }

    /** Opens the interface; null when there is no running service or the system refuses. */
    fun establish(): ParcelFileDescriptor? {
        // Without a live service reference, nothing is built and the collected settings are kept.
        val service = tunSettings.vpnService?.get() ?: return null
        val builder = service.Builder()
        ipv4Address?.let { builder.addAddress(it.ip, it.prefixLength) }
        ipv6Address?.let {
            val parts = it.split("/")
            // An IPv6 value without a /prefix is taken as a single host, /128.
            builder.addAddress(parts[0], parts.getOrNull(1)?.toIntOrNull() ?: 128)
        }
        for ((route, include) in ipv4Routes.routes) {
            // Only included routes reach the builder; excluded ones are dropped here.
            if (include) builder.addRoute(route.ip, route.prefixLength)
        }
        for ((route, include) in ipv6Routes) {
            val parts = route.split("/")
            if (include) builder.addRoute(parts[0], parts.getOrNull(1)?.toIntOrNull() ?: 128)
        }
        dnsServers.forEach { builder.addDnsServer(it) }
        searchDomain?.let { builder.addSearchDomain(it) }
        builder.setMtu(mtu)
        // A package that is not installed makes addDisallowedApplication throw. That package is
        // skipped and the rest are still excluded.
        tunSettings.disallowedApps.forEach {
            try {
                builder.addDisallowedApplication(it)
            } catch (_: Exception) {
            }
        }
        builder.setSession(tunSettings.sessionName)
        // Captured before the fields are cleared below.
        val config = currentTunConfig()
        val descriptor = try {
            // A failure from the system returns null, just as a refused establish does, and the
            // collected settings are then kept.
            builder.establish()
        } catch (e: Exception) {
            null
        }
        if (descriptor != null) {
            // Saved only on success, so a failed attempt never becomes the reference for
            // comparison.
            lastTunConfig = config
            // The next interface is described afresh.
            ipv4Address = null
            ipv6Address = null
            searchDomain = null
            dnsServers.clear()
            ipv4Routes.routes.clear()
            ipv6Routes.clear()
        }
        return descriptor
    }

    /**
     * Keeps the sockets OpenVPN hands over with PROTECTFD out of the tunnel: each received
     * descriptor is protected through the service, then closed on this side.
     */
    fun releaseSocket() {
        // Descriptors arrive as ancillary data on the management socket held by VpnServiceHolder.
        val socket = tunSettings.getLocalSocket() ?: return
        val service: VpnService? = tunSettings.vpnService?.get()
        val descriptors: Array<FileDescriptor> = try {
            // No descriptors received, or a read error, means there is nothing to do.
            socket.ancillaryFileDescriptors ?: return
        } catch (e: IOException) {
            return
        }
        for (descriptor in descriptors) {
            try {
                // protect takes an int, so the descriptor number is read by reflection through
                // FileDescriptor's hidden getInt$ method.
                val fd = FileDescriptor::class.java.getDeclaredMethod("getInt\$").invoke(descriptor) as Int
                service?.protect(fd)
                // This side's copy is closed after protect. An exception for one descriptor moves
                // on to the next.
                Os.close(descriptor)
            } catch (_: Exception) {
            }
        }
    }
}
