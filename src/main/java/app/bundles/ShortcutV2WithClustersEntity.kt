/*
 * Pairs a shortcut with its candidate clusters.
 */
package app.bundles

data class ShortcutV2WithClustersEntity(
    val shortcut: ShortcutV2Entity,
    var clusters: List<ClusterEntity>,
)
