/*
 * Handles tunnel confirmation requests: the name between the first two single quotes picks the
 * case, the text after the first colon holds its fields, and each case stores settings on the
 * TunBuilder. Most cases answer with one "needok '<name>' <response>" line; OPENTUN writes its
 * reply to the local socket itself and returns nothing, and unknown names get no reply.
 */
package app.monitor

import android.os.ParcelFileDescriptor
import app.vpn.VpnUtils
import app.support.logDebug
import app.vpn.TunBuilder
import java.io.FileDescriptor
import java.io.IOException
import java.util.Locale
import app.api.model.CidrAddress

/** Applies the tunnel settings OpenVPN asks to confirm and answers with needok. */
class TunnelCommandHandler(val vpnTunnelManager: TunBuilder) : CommandHandler {
    @Throws(IOException::class)
    override fun execute(command: String): Array<String> {
        // A command without two single quotes makes indexOf return -1, so substring throws.
        val idx = command.indexOf('\'') + 1
        val argument = command.substring(idx, command.indexOf('\'', idx))
        // The limit of 2 keeps later colons inside the request; a command with no colon makes
        // index 1 throw.
        val request = Regex(":").split(command, 2)[1]
        var response: String

        when (argument) {
            "PROTECTFD" -> {
                vpnTunnelManager.releaseSocket()
                response = "ok"
            }

            "IFCONFIG" -> {
                val pl = request.split(" ")

                // Fields are address, second field, MTU and mode; the second field serves both as
                // netmask and as gateway.
                val ip = pl[0]
                val netmask = pl[1]
                val gateway = netmask
                val mtu = pl[2]
                val mode = pl[3]

                val mtuValue = mtu.toInt()
                val gatewayInt = CidrAddress.toLong(gateway)
                vpnTunnelManager.mtu = mtuValue
                vpnTunnelManager.gateway = gateway

                val cidrAddress = CidrAddress(ip, netmask)

                if (cidrAddress.networkPrefix == 32 && netmask != "255.255.255.255") {
                    val result: Pair<Long, Int>

                    if ("net30" == mode) {
                        result = Pair(-4L, 30)
                    } else {
                        result = Pair(-2L, 31)
                    }

                    val netmaskInt = result.second
                    val networkMask = result.first

                    val ipAddressInt = CidrAddress.toLong(cidrAddress.ip)

                    if (gatewayInt and networkMask != ipAddressInt and networkMask) {
                        cidrAddress.networkPrefix = 32
                    } else {
                        cidrAddress.networkPrefix = netmaskInt
                    }
                }

                if (cidrAddress.networkPrefix <= 31) {
                    // Route of the interface network, with the host bits cleared
                    val normalizedRoute = CidrAddress(cidrAddress.ip, cidrAddress.networkPrefix)
                    val numericRoute = CidrAddress.toLong(normalizedRoute.ip)
                    val numericNetmask = 0xFFFFFFFFL shl (32 - normalizedRoute.networkPrefix)
                    val maskedRoute = numericNetmask and numericRoute

                    if (maskedRoute != numericRoute) {
                        // The address is only rewritten when host bits were set; the shifts split
                        // the value back into four dotted octets.
                        normalizedRoute.ip = "%d.%d.%d.%d".format(
                            Locale.US,
                            (maskedRoute and 0xffffffL.inv()) shr 24,
                            (maskedRoute and 0xff0000L) shr 16,
                            (maskedRoute and 0xff00L) shr 8,
                            maskedRoute and 0xffL
                        )
                    }

                    vpnTunnelManager.ipv4Routes.add(normalizedRoute, true)
                }

                vpnTunnelManager.ipv4Address = cidrAddress
                response = "ok"
            }

            "ROUTE6" -> {
                val pl = request.split(" ")
                logDebug("config routes v6: ${pl[0]}")
                vpnTunnelManager.addIpv6Route(pl[0], vpnTunnelManager.isTunInterface(pl[1]))
                response = "ok"
            }

            "DNSDOMAIN" -> {
                vpnTunnelManager.searchDomain = request
                response = "ok"
            }

            "DNSSERVER", "DNS6SERVER" -> {
                vpnTunnelManager.dnsServers.add(request)
                response = "ok"
            }

            "OPENTUN" -> {
                // Any request other than "tun", or a null result from establish, falls through to
                // "cancel".
                if (request == "tun") {
                    var pfd: ParcelFileDescriptor? = null
                    var opened = false

                    try {
                        pfd = vpnTunnelManager.establish()

                        if (pfd != null) {
                            val fds = FileDescriptor()

                            // Hands the tun descriptor to OpenVPN over the management socket
                            FileDescriptor::class.java.getDeclaredMethod("setInt\$", Int::class.javaPrimitiveType!!).invoke(fds, pfd.fd)

                            // With no local socket nothing is sent, yet opened still becomes true
                            // and no reply is returned.
                            val socket = vpnTunnelManager.tunSettings.getLocalSocket()

                            if (socket != null) {
                                // The descriptor is attached for this one line and cleared
                                // afterwards, so later writes don't carry it.
                                socket.setFileDescriptorsForSend(arrayOf<FileDescriptor?>(fds))
                                VpnUtils.sendLine(socket, "needok 'OPENTUN' ok\n")
                                socket.setFileDescriptorsForSend(null)
                            }
                            opened = true
                        }
                    } catch (e: Exception) {
                        // An Exception closes the descriptor and leads to "cancel"; any other
                        // Throwable closes it and propagates.
                        pfd?.close()
                    } catch (e: Throwable) {
                        pfd?.close()
                        throw e
                    }

                    if (opened) {
                        // The reply has already gone out on the socket, so the local descriptor is
                        // closed and no lines are returned.
                        pfd?.close()
                        return emptyArray()
                    }
                }
                response = "cancel"
            }

            "ROUTE" -> {
                val pl = request.split(" ")
                logDebug("config routes: $pl")
                // Five fields pass the fifth as the last argument, three or four pass null; fewer
                // than three add nothing but still answer ok.
                if (pl.size == 5) vpnTunnelManager.addRoute(pl[0], pl[1], pl[2], pl[4])
                else if (pl.size >= 3) vpnTunnelManager.addRoute(pl[0], pl[1], pl[2], null)
                response = "ok"
            }

            "IFCONFIG6" -> {
                val pl = request.split(" ")
                vpnTunnelManager.ipv6Address = pl[0]
                vpnTunnelManager.mtu = pl[1].toInt()
                response = "ok"
            }

            "PERSIST_TUN_ACTION" -> {
                response = if (vpnTunnelManager.currentTunConfig() == vpnTunnelManager.lastTunConfig) "NOACTION" else "OPEN_BEFORE_CLOSE"
            }

            else -> return emptyArray()
        }

        return arrayOf<String>(String.format("needok '$argument' $response\n"))
    }
}

/** The prefix length of the address, under the name OpenVPN's netmask handling uses. */
private var CidrAddress.networkPrefix: Int
    get() = prefixLength
    set(value) {
        prefixLength = value
    }
