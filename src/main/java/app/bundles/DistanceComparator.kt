/*
 * Orders non-null clusters by their distance in meters from origin, nearest first; a null element
 * throws.
 */
package app.bundles

import android.location.Location

class DistanceComparator<T : ClusterEntity>(val origin: Location) : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValuesBy(
            o1, o2,
            { it!!.toLocation().distanceTo(origin) })
    }
}
