/*
 * Orders clusters by ascending locationScore. The score is computed with the optimal-location ping
 * and load weights taken from the shortcut settings passed in. For example, if cluster A scores
 * 0.4 and cluster B scores 0.7, A sorts before B.
 */
package app.vpn

import app.api.model.ShortcutSettings
import app.bundles.ClusterEntity
import app.bundles.locationScore

class ScoreComparator<T>(private val range: ShortcutSettings) : Comparator<ClusterEntity> {

  override fun compare(o1: ClusterEntity, o2: ClusterEntity): Int {
    val first = o1
    val settings = range
    // settings and range are the same object, so both clusters are scored with identical weights
    // and only their own values decide the order.
    return compareValues(
        locationScore(
            first,
            settings.optimalLocationPingWeight,
            settings.optimalLocationLoadWeight
        ),
        locationScore(
            o2,
            range.optimalLocationPingWeight,
            range.optimalLocationLoadWeight
        )
    )
  }
}
