package app.vpn

import app.api.model.ProtocolType
import app.bundles.CountryGroup
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.prefs.AppState

/*
 * The cluster filters ClusterRepository applies to what it reads from the cache: clusters offering
 * none of the protocols this build connects through are left out, and shortcuts without clusters.
 */

fun AppState.getSettings(): AppState = this

fun AppState.getFilteredShortcuts(): Set<ProtocolType> = ProtocolType.values().toSet() - ProtocolType.Unknown

fun filterGroup(group: CountryGroup, protocols: Set<ProtocolType>): CountryGroup =
    group.copy(shortcuts = group.shortcuts.map { shortcut ->
        shortcut.copy(clusters = shortcut.clusters.filter { cluster -> cluster.protocols.any { it.protocol in protocols } })
    }.filter { it.clusters.isNotEmpty() })

fun filterGroups(groups: List<CountryGroup>, protocols: Set<ProtocolType>): List<CountryGroup> =
    groups.map { filterGroup(it, protocols) }

fun filterShortcut(shortcut: ShortcutV2WithShortcutGroupWithClustersEntity, protocols: Set<ProtocolType>): ShortcutV2WithShortcutGroupWithClustersEntity =
    shortcut.copy(clusters = shortcut.clusters.filter { cluster -> cluster.protocols.any { it.protocol in protocols } })
