/*
 * Orders cluster entities in ascending order of locationScore. The score for each cluster is
 * computed from the ping and load weights in the shortcut settings.
 */
package app.vpn

import app.api.model.ShortcutSettings
import app.bundles.ClusterEntity
import app.bundles.locationScore

class ClusterDistanceComparator<T>(
    private val bounds: ShortcutSettings,
) : Comparator<Any?> {

    /**
     * Both arguments are cast to ClusterEntity, so a null or any other type throws.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        val c = locationScore(o1 as ClusterEntity, bounds.optimalLocationPingWeight, bounds.optimalLocationLoadWeight)
        return compareValues(c, locationScore(o2 as ClusterEntity, bounds.optimalLocationPingWeight, bounds.optimalLocationLoadWeight))
    }

}
