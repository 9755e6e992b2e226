/*
 * Pairs a shortcut and its group with a cluster list that can be reassigned later.
 */
package app.bundles

data class ShortcutV2WithShortcutGroupWithClustersEntity(
    val shortcut: ShortcutV2Entity,
    val group: ShortcutGroupEntity,
    var clusters: List<ClusterEntity>
)
