/*
 * Wraps VpnService.Builder so tunnel settings can be fed in piece by piece and then turned into a
 * detached file descriptor. Addresses and routes are gathered in a BuilderCache, while DNS
 * servers, MTU and search domains go straight onto the current builder. Establishing applies the
 * cache, opens the tunnel, then swaps in a fresh cache and builder for the next round. Most
 * setters report failure as false and each establish variant as -1. The instance lock serializes
 * all of them, so a swap never interleaves with an addition.
 */
package com.dorbevan.clearvpn.android.data.service

import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.system.OsConstants
import androidx.annotation.Keep
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

@Keep
class BuilderAdapter
internal constructor(
    private val vpnService: VpnService,
    private val excludedHosts: List<String> = emptyList(),
    private val disallowedApps: List<String> = emptyList(),
) {
    // Holds the cache of the last successfully established tunnel, which establishNoDns rebuilds
    // from. It stays null until the first establish succeeds.
    private var establishedCache: BuilderCache? = null
    private var builderCache: BuilderCache =
        BuilderCache(excludedHosts)
    // Built here from the constructor lists, then replaced after each successful establish, so
    // DNS, MTU and search-domain settings start empty for the next tunnel.
    private var vpnBuilder: VpnService.Builder = createDefaultBuilder()

    @Synchronized
    private fun addAddress(address: String, prefixLength: Int): Boolean {
        return try {
            // Parsing happens inside IpRange, so a malformed literal surfaces as
            // UnknownHostException and becomes false. Equal entries collapse in the HashSet.
            builderCache.addresses.add(IpRange(address, prefixLength))
            true
        } catch (e: UnknownHostException) {
            false
        }
    }

    @Synchronized
    private fun addDnsServer(address: String): Boolean {
        return try {
            vpnBuilder.addDnsServer(address)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    @Synchronized
    private fun addRoute(address: String, prefixLength: Int): Boolean {
        return try {
            val subnet = IpRange(address, prefixLength)
            // The address family decides which set receives the range. Only the IPv4 set later has
            // excluded hosts cut out.
            val routes = if (InetAddress.getByName(address) is Inet6Address) {
                builderCache.ipv6Routes
            } else {
                builderCache.ipv4Routes
            }

            routes.add(subnet)
            true
        } catch (e: UnknownHostException) {
            false
        }
    }

    private fun createDefaultBuilder(): VpnService.Builder {
        return vpnService.Builder().apply {
            disallowedApps.forEach {
                try {
                    // A package the system rejects is skipped, so one bad entry does not stop the
                    // builder from being created.
                    addDisallowedApplication(it)
                } catch (_: Throwable) {
                }
            }

            // Per allowFamily, IPv4 traffic may bypass the tunnel when no IPv4 address or route is
            // configured, instead of being blocked.
            allowFamily(OsConstants.AF_INET)

            // setMetered exists only from API 29, so older devices keep the platform default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setMetered(false)
            }
        }
    }

    @Synchronized
    private fun establishIntern(): ParcelFileDescriptor? {
        return try {
            val fdInt = builderCache
                .applyTo(vpnBuilder)
                .establish()

            // Keeps the applied cache for establishNoDns and starts the next round empty. If
            // establish throws, the current cache and builder remain, so a retry reuses them.
            establishedCache = builderCache
            builderCache = BuilderCache(excludedHosts)
            vpnBuilder = createDefaultBuilder()
            fdInt
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Synchronized
    private fun establishNoDns(): Int {
        return try {
            val oldBuilderCache = establishedCache
            // Replays only the stored addresses and routes onto a fresh default builder, so DNS
            // servers, MTU and search domains from the earlier round are absent. With no prior
            // tunnel, the chain yields -1.
            oldBuilderCache?.applyTo(createDefaultBuilder())?.establish()?.detachFd() ?: -1
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    @Synchronized
    private fun setMtu(mtu: Int): Boolean {
        return try {
            vpnBuilder.setMtu(mtu)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    @Synchronized
    private fun addSearchDomain(address: String): Boolean {
        vpnBuilder.addSearchDomain(address)
        return true
    }

    @Synchronized
    private fun establish(): Int {
        val fd = establishIntern()
        // detachFd hands ownership of the descriptor to the caller as a raw int. A null from
        // establishIntern, including the platform returning null when the app is not prepared,
        // maps to -1.
        return fd?.detachFd() ?: -1
    }

    internal class BuilderCache(
        val excludedHosts: List<String>,
    ) {
        val addresses: HashSet<IpRange> = HashSet()
        val ipv4Routes: HashSet<IpRange> = HashSet()
        val ipv6Routes: HashSet<IpRange> = HashSet()

        @Throws(UnknownHostException::class)
        fun applyTo(vpnBuilder: VpnService.Builder): VpnService.Builder {
            val simplifiedIpv4Routes = IpRangeSet()
            val simplifiedIpv6Routes = IpRangeSet()

            simplifiedIpv4Routes.addAll(ipv4Routes)
            simplifiedIpv6Routes.addAll(ipv6Routes)

            // Each excluded host becomes a single-address /32 range. A non-literal host makes
            // IpRange throw UnknownHostException, which both establish paths turn into -1.
            val excludedHostNets = excludedHosts.map { IpRange(it, 32) }

            // Cut each excluded host out of the IPv4 routes, splitting ranges where needed
            for (excludedNet in excludedHostNets) {
                val splitRanges = mutableListOf<IpRange>()
                val iterator = simplifiedIpv4Routes.ranges.iterator()

                while (iterator.hasNext()) {
                    val net = iterator.next()
                    val replacement = mutableListOf<IpRange>()

                    if (!net.overlaps(excludedNet)) {
                        replacement.add(net)
                    } else if (!excludedNet.contains(net)) {
                        if ((net.compareAddresses(net.start, excludedNet.start) < 0) && (net.compareAddresses(excludedNet.end, net.end) < 0)) {
                            val firstRangeEnd = excludedNet.start.copyOf()
                            net.decrement(firstRangeEnd)
                            replacement.add(IpRange(net.start, firstRangeEnd))

                            val secondRangeStart = excludedNet.end.copyOf()
                            net.increment(secondRangeStart)
                            replacement.add(IpRange(secondRangeStart, net.end))
                        } else {
                            replacement.add(
                                IpRange(
                                    if (0 > net.compareAddresses(net.start, excludedNet.start)) {
                                        net.start
                                    } else {
                                        val nubRangeStart = excludedNet.end.copyOf()
                                        net.increment(nubRangeStart)
                                        nubRangeStart
                                    },
                                    if (net.compareAddresses(net.end, excludedNet.end) > 0) {
                                        net.end
                                    } else {
                                        val newRangeEnd = excludedNet.start.copyOf()
                                        net.decrement(newRangeEnd)
                                        newRangeEnd
                                    },
                                )
                            )
                        }
                    }

                    // An empty replacement means the host covered the whole range, so the range is
                    // dropped. A replacement equal to net means no overlap, and the range stays.
                    // New pieces are added after the loop, so the iterator only walks the original
                    // ranges.
                    if (replacement.size == 0) {
                        iterator.remove()
                    } else if (replacement[0] != net) {
                        iterator.remove()
                        splitRanges.addAll(replacement)
                    }
                }

                simplifiedIpv4Routes.ranges.addAll(splitRanges)
            }

            // subnets turns the remaining ranges into start-address and prefix pairs that addRoute
            // accepts.
            val ipv4Routes = simplifiedIpv4Routes.subnets()
            ipv4Routes.forEach {
                vpnBuilder.addRoute(it.startAddress(), it.prefix.toInt())
            }

            val ipv6Routes = simplifiedIpv6Routes.subnets()
            ipv6Routes.forEach {
                vpnBuilder.addRoute(it.startAddress(), it.prefix.toInt())
            }

            addresses.forEach {
                vpnBuilder.addAddress(it.startAddress(), it.prefix.toInt())
            }

            return vpnBuilder
        }
    }
}
