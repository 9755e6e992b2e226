/*
 * Builds the ordered list of candidate clusters in a country group for an optional location.
 * Clusters are kept to the first per GroupByCitySlug key, expanded through CityProtocolSelector,
 * sorted by distance when a location is present, and passed through UnreachableFilter. The
 * supported protocols are then ranked with the API's preference and prioritized protocol. In
 * grouped mode, clusters are bucketed by protocol in that rank. Otherwise only clusters that offer
 * the top-ranked protocol remain.
 */
package app.vpn

import app.api.model.ProtocolType
import app.bundles.CityProtocolSelector
import app.bundles.ClusterEntity
import app.bundles.CountryGroup
import app.bundles.DistanceComparator
import app.bundles.GroupByCitySlug
import app.bundles.ProtocolComparator
import app.bundles.TieBreakComparator
import app.bundles.UnreachableFilter
import android.location.Location
import app.api.model.ProtocolUtils

class ServerFilter constructor(
        val request: CountryGroup,
        val protocolFilter: Set<ProtocolType>,
        val selector: ClusterRepository,
        val sortByDistance: Boolean,
        val groupByProtocol: Boolean
) : (Optional<Location>) -> List<ClusterEntity> {

    override fun invoke(location: Optional<Location>): List<ClusterEntity> {
        return request.clusters
            .asSequence()
            .distinctBy(GroupByCitySlug)
            .flatMap(CityProtocolSelector(groupByProtocol, protocolFilter))
            .let {
                // When there is no location, the order stays as it was in the group.
                val myLocation = location.item
                when {
                    myLocation != null -> it.sortedWith(TieBreakComparator(DistanceComparator(myLocation)))
                    else -> it
                }
            }
            .filter(UnreachableFilter(sortByDistance))
            .toList().let {
                val preference = selector.api.getProtocolSettings().getPreference()
                val prioritizedProtocol = selector.api.getPrioritizedProtocol()
                ProtocolUtils.getSupportedProtocols().map {
                    ProtocolUtils.toVpnProtocol(it)
                }.sortedWith(ProtocolComparator(preference, prioritizedProtocol)).let { sortedProtocols ->
                    if (groupByProtocol) {
                        var mutableList = it.toMutableList()
                        val map = LinkedHashMap<ProtocolType, List<ClusterEntity>>()
                        sortedProtocols.forEach {
                            // Matched clusters leave the pool, so each cluster lands in the bucket
                            // of its highest-ranked protocol, and clusters matching no protocol
                            // are dropped. For example, with A{udp,tcp}, B{tcp} and the rank [tcp,
                            // udp], the tcp bucket is [A,B], udp gets nothing, and the result is
                            // [A,B].
                            val (matchedList, otherList) = mutableList.partition { group ->
                                group.protocols.any { i -> i.protocol == it }
                            }
                            map.putIfAbsent(it, matchedList)
                            mutableList = otherList.toMutableList()
                        }
                        map.values.flatten()
                    } else {
                        it.filter { group ->
                            group.protocols.any {
                                // This needs at least one supported protocol, because first()
                                // throws on an empty list.
                                it.protocol == sortedProtocols.first()
                            }
                        }
                    }
                }
            }
    }
}
