/*
 * Orders clusters by ascending loadRatio; equal ratios compare as 0, so the tie order is left to
 * the sort.
 */
package app.vpn

import app.bundles.ClusterEntity
import app.bundles.loadRatio

class ItemComparator<T> : Comparator<ClusterEntity> {

  override fun compare(o1: ClusterEntity, o2: ClusterEntity): Int {
    return compareValues(loadRatio(o1), loadRatio(o2))
  }
}
