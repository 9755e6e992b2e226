/*
 * Falls back to load ratio when the primary comparator ties, lower ratio first; a null element in
 * a tie throws.
 */
package app.bundles

class TieBreakComparator<T : ClusterEntity>(private val primary: Comparator<T?>) : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        val comparison = primary.compare(o1, o2)
        return if (comparison == 0) {
            compareValues(o1!!.loadRatio, o2!!.loadRatio)
        } else {
            comparison
        }
    }
}
