/*
 * Bundles a shortcut, its group and clusters with the last-picked cluster and the previous and
 * current connection states.
 */
package app.model

data class ShortcutNodesExpandedModel(
    val group: ShortcutGroupModel,
    val shortcut: ShortcutV2Model,
    val lastSelectedCluster: ClusterModel,
    val clusters: List<ClusterModel>,
    val oldState: ConnectionState2,
    val state: ConnectionState2
)
