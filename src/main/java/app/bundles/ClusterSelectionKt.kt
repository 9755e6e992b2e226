/*
 * Narrows each shortcut's clusters to the requested protocols, picks one cluster per shortcut and
 * wraps both into the display model. filterByProtocols drops shortcuts left with no clusters, so
 * later picks start from a non-empty list; first() and minBy throw on an empty one. pickCluster
 * ranks by ping for PICKER groups with any measured ping, otherwise by load ratio, and under Auto
 * moves clusters with the prioritized protocol ahead. buildShortcutWithSummary uses the first
 * cluster when connected, then the remembered cluster, and falls back to pickCluster.
 */
package app.bundles

import app.model.ShortcutWithCluster
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference
import app.api.model.GroupType
import app.api.model.ProtocolType

/**
 * Each kept shortcut is a copy holding only its matching clusters; a shortcut with none is dropped
 * rather than kept empty.
 */
fun List<ShortcutV2WithClustersEntity>.filterByProtocols(protocolFilter: Set<ProtocolType>): List<ShortcutV2WithClustersEntity> {
    return mapNotNull { shortcut ->
        val clusters = shortcut.clusters.filterByProtocol(protocolFilter)
        if (clusters.isNotEmpty()) {
            shortcut.copy(clusters = clusters)
        } else {
            null
        }
    }
}

/**
 * A ping equal to Int.MAX_VALUE counts as not measured.
 */
private const val MAX_PING = Int.MAX_VALUE

fun ShortcutV2WithClustersEntity.pickCluster(
    groupType: GroupType,
    protocolPreference: ProtocolPreference,
    prioritizedProtocol: ProtocolType,
): ClusterEntity {
    // Для группы PICKER, если пинг измерен хотя бы у одного кластера, выбираем кластер по пингу,
    // иначе — по загрузке.
    if (groupType == GroupType.PICKER && clusters.any { it.ping != MAX_PING }) {
        // The branch runs only when at least one ping is below MAX_PING, so ranking by ping means
        // something.
        return when (protocolPreference) {
            ProtocolPreference.Auto -> {
                // sortedBy is stable and partition keeps order, so the result is the lowest-ping
                // cluster with the prioritized protocol, else the lowest overall; for A=40 without
                // it and B=90 with it, B wins.
                clusters
                    .sortedBy { it.ping }
                    .partition { cluster -> cluster.protocols.any { it.protocol == prioritizedProtocol } }
                    .let { (withProtocol, others) ->
                        withProtocol + others
                    }
                    .first()
            }

            else -> {
                // Ignores prioritizedProtocol; on equal pings minBy returns the earliest cluster.
                clusters.minBy { it.ping }
            }
        }
    }

    // Reached for every non-PICKER group, and for PICKER when all pings are MAX_PING.
    return when (protocolPreference) {
        ProtocolPreference.Auto -> {
            clusters
                .sortedBy { it.loadRatio }
                .partition { cluster -> cluster.protocols.any { it.protocol == prioritizedProtocol } }
                .let { (withProtocol, others) ->
                    withProtocol + others
                }
                .first()
        }

        else -> {
            clusters.minBy { it.loadRatio }
        }
    }
}

fun ShortcutV2WithClustersEntity.buildShortcutWithSummary(
    groupType: GroupType,
    protocolPreference: ProtocolPreference,
    prioritizedProtocol: ProtocolType,
    isConnected: Boolean,
): ShortcutWithCluster {
    // Expandable only when clusters span more than one distinct citySlug.
    val locations = clusters.groupBy { it.citySlug }
    val isExpandable = locations.size > 1

    val shortcutModel = shortcut.toModel(isExpandable)

    val cluster = when {
        isConnected -> {
            // While connected, the first cluster is taken as stored, without ranking.
            clusters.first()
        }

        shortcut.lastSelectedClusterId.isNotEmpty() -> {
            clusters
                .find { it.id == shortcut.lastSelectedClusterId }
                ?.let { cluster ->
                    val lastProtocol = shortcut.lastSelectedClusterProtocol
                    // An Unknown or unsupported saved protocol leaves the cluster's protocol order
                    // unchanged.
                    if (lastProtocol.protocol != ProtocolType.Unknown &&
                        cluster.protocols.any { it.protocol == lastProtocol.protocol }
                    ) {
                        val sortedProtocols = cluster.protocols.sortedWith(
                            SelectedFirstComparator(selected = lastProtocol),
                        )
                        cluster.copy(protocols = sortedProtocols)
                    } else {
                        cluster
                    }
                }
                // Если на сервере кластер убрали или протокол не держат,
                // то выбираем наиболее подходящий кластер
                ?.let { cluster ->
                    if (protocolPreference == ProtocolPreference.Auto &&
                        !cluster.protocols.any { it.protocol == prioritizedProtocol }
                    ) {
                        // Under Auto, a remembered cluster lacking the prioritized protocol is
                        // replaced by a fresh pick.
                        pickCluster(groupType, protocolPreference, prioritizedProtocol)
                    } else {
                        cluster
                    }
                }
                ?: pickCluster(groupType, protocolPreference, prioritizedProtocol)
        }

        else -> {
            // With no remembered cluster id, selection falls back to ranking.
            pickCluster(groupType, protocolPreference, prioritizedProtocol)
        }
    }

    return ShortcutWithCluster(
        shortcut = shortcutModel,
        cluster = cluster.toServer(),
    )
}

/**
 * The call form the location selector uses; an optimized pick takes the first cluster, which the
 * selector has already ranked first.
 */
@JvmName("buildSelectedShortcutWithSummary")
fun buildShortcutWithSummary(
    shortcut: ShortcutV2WithClustersEntity,
    groupType: GroupType,
    protocolPreference: ProtocolPreference,
    prioritizedProtocol: ProtocolType,
    isOptimizeEnabled: Boolean,
): ShortcutWithCluster = shortcut.buildShortcutWithSummary(groupType, protocolPreference, prioritizedProtocol, isOptimizeEnabled)
