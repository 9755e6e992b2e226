/*
 * Sorts a list of clusters in ascending order of location score and hands the sorted list to the
 * shortcut's withClusters.
 */
package app.vpn

import app.api.model.ShortcutSettings
import app.bundles.ClusterEntity
import app.bundles.ShortcutV2WithClustersEntity
import kotlin.jvm.internal.Lambda

class ClusterSortFunction(
    private val shortcut: ShortcutV2WithClustersEntity,
    private val bounds: ShortcutSettings,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(clusters: Any?): Any {
        val entity = shortcut
        // The input must be a List of ClusterEntity; sortedWith returns a new list and does not
        // reorder the input.
        return entity.withClusters((clusters as List<ClusterEntity>).sortedWith(ClusterDistanceComparator<ClusterEntity>(bounds)))
    }

}
