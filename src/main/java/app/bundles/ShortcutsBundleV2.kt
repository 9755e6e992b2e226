/*
 * Holds shortcut groups, shortcuts, clusters and the cross-reference rows joining shortcuts to
 * clusters.
 */
package app.bundles

data class ShortcutsBundleV2(
    val groups: List<ShortcutGroupEntity>,
    val shortcuts: List<ShortcutV2Entity>,
    val clusters: List<ClusterEntity>,
    val shortcutClusterJoins: List<ShortcutClusterCrossRef>
)
