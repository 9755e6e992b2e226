/*
 * Pure functions over cache entities. Protocol filtering first narrows each shortcut's clusters,
 * then filterGroup drops the shortcuts left empty. The remaining members forward to app.bundles
 * helpers under the names the callers use.
 */
package app.vpn

import app.api.model.ProtocolType
import app.bundles.CountryGroup
import app.bundles.locationScore
import app.bundles.loadRatio as clusterLoadRatio
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.prefs.AppState

/*
 * The cluster filters ClusterRepository applies to what it reads from the cache: clusters offering
 * none of the protocols this build connects through are left out, and shortcuts without clusters.
 */

fun AppState.getSettings(): AppState = this

/**
 * Every protocol except Unknown, so only clusters that offer nothing but Unknown are filtered out.
 */
fun AppState.getFilteredShortcuts(): Set<ProtocolType> = ProtocolType.values().toSet() - ProtocolType.Unknown

/**
 * For example, a shortcut with clusters offering [P] and [Unknown] keeps only the first. A
 * shortcut whose clusters all offer only Unknown disappears from the group.
 */
fun filterGroup(group: CountryGroup, protocols: Set<ProtocolType>): CountryGroup =
    group.copy(shortcuts = group.shortcuts.map { shortcut ->
        shortcut.copy(clusters = shortcut.clusters.filter { cluster -> cluster.protocols.any { it.protocol in protocols } })
    }.filter { it.clusters.isNotEmpty() })

fun filterGroups(groups: List<CountryGroup>, protocols: Set<ProtocolType>): List<CountryGroup> =
    groups.map { filterGroup(it, protocols) }

/**
 * Unlike filterGroup, this still returns a shortcut that is left with no clusters, holding an
 * empty list.
 */
fun filterShortcut(shortcut: ShortcutV2WithShortcutGroupWithClustersEntity, protocols: Set<ProtocolType>): ShortcutV2WithShortcutGroupWithClustersEntity =
    shortcut.copy(clusters = shortcut.clusters.filter { cluster -> cluster.protocols.any { it.protocol in protocols } })

/** The location score and load ratio in the call form the comparators use. */
fun locationScore(cluster: app.bundles.ClusterEntity, pingWeight: Float, loadWeight: Float): Double =
    cluster.locationScore(pingWeight, loadWeight)

/**
 * The import alias clusterLoadRatio keeps the property apart from this function of the same name.
 */
fun loadRatio(cluster: app.bundles.ClusterEntity): Double = cluster.clusterLoadRatio

/** When the optimal location was activated: the start of its stored connection. */
val OptimalLocationMeta.activatedAt: Long get() = startTime
