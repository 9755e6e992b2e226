/*
 * Extension functions on a shortcut-with-group-and-clusters entity that narrow its clusters, pick
 * one cluster and build an active VPN state from it. PICKER groups with any measured ping choose
 * by lowest ping; everything else chooses by lowest loadRatio.
 */
package app.bundles

import app.api.model.GroupType
import app.api.model.ProtocolType
import app.model.ConnectionState2 as ConnectionState
import app.model.VpnState

/**
 * Returns a copy whose clusters are replaced by filterByProtocol(protocolFilter), leaving the
 * receiver itself unchanged.
 */
fun ShortcutV2WithShortcutGroupWithClustersEntity.filterClusters(protocolFilter: Set<ProtocolType>): ShortcutV2WithShortcutGroupWithClustersEntity {
    return copy(
        clusters = clusters.filterByProtocol(protocolFilter)
    )
}

/**
 * True when the clusters span more than one distinct citySlug; an empty list gives false.
 */
fun ShortcutV2WithShortcutGroupWithClustersEntity.hasMultipleCities(): Boolean {
    return clusters.groupBy { it.citySlug }.size > 1
}

fun ShortcutV2WithShortcutGroupWithClustersEntity.findCheapestCluster(): ClusterEntity {
    // A ping of Int.MAX_VALUE counts as unmeasured; e.g. pings 40, MAX, 25 pick the 25 cluster.
    // minBy throws on an empty cluster list.
    return if (group.type == GroupType.PICKER && clusters.any { it.ping != Int.MAX_VALUE }) {
        clusters.minBy { it.ping }
    } else {
        clusters.minBy { it.loadRatio }
    }
}

fun ShortcutV2WithShortcutGroupWithClustersEntity.findClusterBySlug(citySlug: String): ClusterEntity {
    // For a non-empty slug, PICKER groups take the lowest-ping cluster in that city; otherwise the
    // result is the lowest loadRatio across all clusters, not just that city.
    if (citySlug.isNotEmpty())
        return if (citySlug.isNotEmpty()) {
            if (group.type == GroupType.PICKER && clusters.any { it.citySlug == citySlug } && clusters.any { it.ping != Int.MAX_VALUE }) {
                clusters.filter { it.citySlug == citySlug }.minBy { it.ping }
            } else {
                clusters.minBy { it.loadRatio }
            }
        } else {
            findCheapestCluster()
        }

    // An empty slug uses the stored last selection, falling back to findCheapestCluster when none
    // is stored or it is gone from the list.
    var lastSelectedClusterId = shortcut.lastSelectedClusterId
    if (lastSelectedClusterId.isEmpty()) {
        return findCheapestCluster()
    }

    val cluster = clusters.find { it.id == lastSelectedClusterId }
    if (cluster != null) {
        val type = shortcut.lastSelectedClusterProtocol
        if (type.protocol != ProtocolType.Unknown) {
            if (cluster.protocols.any { it.protocol == type.protocol }) {
                // sortedBy on a Boolean puts false first, so the stored protocol moves to the front
                // of the list.
                return cluster.copy(
                    protocols = cluster.protocols.sortedBy { it.protocol != type.protocol }
                )
            }
        }
        return cluster
    }
    return findCheapestCluster()
}

fun ShortcutV2WithShortcutGroupWithClustersEntity.buildSummary(): VpnState.Active {
    val model = shortcut.toModel(hasMultipleCities())
    // Passing an empty slug makes the summary use the last selected cluster, or else the cheapest
    // one.
    val clusterModel = findClusterBySlug("").toServer()

    return VpnState.Active(
        groupId = group.groupId,
        groupSlug = group.groupSlug,
        groupTitle = group.title,
        type = group.type.toProtocol(),
        activatedAt = group.activatedAt,
        shortcutId = model.id,
        shortcutTitle = model.title,
        shortcutSlug = model.slug,
        premium = model.premium,
        nodeId = clusterModel.id,
        nodeAddress = clusterModel.hostName,
        nodeProtocol = clusterModel.protocolSlug,
        nodeSlug = clusterModel.citySlug,
        nodeCountryCode = clusterModel.countryCode,
        nodeCity = clusterModel.city,
        state = ConnectionState.Initial,
        oldState = ConnectionState.Initial
    )
}
