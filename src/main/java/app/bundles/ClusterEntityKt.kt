/*
 * Helpers that narrow clusters to chosen protocols, rank them by load, and convert them to the
 * app's server model and to Android locations.
 */
package app.bundles

import android.location.Location
import app.model.ClusterModel
import app.api.model.ProtocolType
import app.api.model.ProtocolUtils

fun List<ClusterEntity>.filterByProtocol(
    protocolFilter: Set<ProtocolType>
): List<ClusterEntity> {
    val filteredList: MutableList<ClusterEntity>
    // Drops clusters that have no requested protocol, then copies the rest with their protocol
    // lists cut down to the requested ones.
    val listOfClustersWithPreferedFilter = filter { cluster ->
        cluster.protocols.any {
            protocolFilter.contains(it.protocol)
        }
    }
    filteredList = ArrayList(listOfClustersWithPreferedFilter.size)
    for (item in listOfClustersWithPreferedFilter) {
        filteredList.add(
            item.copy(
                protocols = item.protocols.filter {
                    protocolFilter.contains(it.protocol)
                }
            )
        )
    }
    return filteredList
}

val ClusterEntity.loadRatio: Double
    get() {
        val capacity = capacity
        // Zero capacity gives Double.MAX_VALUE, so such clusters rank last; for example, load 30
        // over capacity 100 gives 0.3.
        return if (capacity > 0) loadIndex.toDouble() / capacity else Double.MAX_VALUE
    }

fun ClusterEntity.toServer() = ClusterModel(
    id = id, countryCode = countryCode,
    city = city, loadIndex = loadIndex.toInt(), capacity = capacity.toInt(),
    protocolSlug = ProtocolUtils.protocolName(protocols.first().protocol), hostName = hostName,
    ping = ping, citySlug = citySlug, false
)

fun ClusterEntity.toLocation(): Location {
    val loc = Location(null as String?)
    loc.latitude = latitude
    loc.longitude = longitude
    return loc
}
