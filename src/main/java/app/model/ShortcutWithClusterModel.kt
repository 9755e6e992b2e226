/*
 * Pairs a shortcut with its cluster so both travel as one value.
 */
package app.model

data class ShortcutWithCluster(
    val shortcut: ShortcutV2Model,
    val cluster: ClusterModel,
)
