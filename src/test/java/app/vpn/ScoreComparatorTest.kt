/*
 * Sorts three clusters with ScoreComparator and default ShortcutSettings and checks the order from
 * lowest score.
 */
package app.vpn

import app.api.model.ShortcutSettings
import app.bundles.ClusterEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Node order: ping counts in 50 ms steps, load over capacity, weighted by the settings; no capacity sorts last. */
class ScoreComparatorTest {
    /**
     * Only id, ping, load and capacity vary; all other fields are fixed.
     */
    private fun cluster(id: String, ping: Int, load: Long, capacity: Long) =
        ClusterEntity(id, "$id.host", emptyList(), "DE", 0.0, 0.0, "Berlin", load, capacity, ping, "berlin", 0)

    @Test
    fun lowerWeightedScoreComesFirst() {
        val nearButBusy = cluster("near", 40, 50, 100)   // 0 * .3 + .5 * .7 = .35
        val farButIdle = cluster("far", 90, 10, 100)     // 1 * .3 + .1 * .7 = .37
        // With capacity 0, this cluster sorts after both others even though its ping is the
        // lowest.
        val full = cluster("full", 10, 0, 0)
        val sorted = listOf(full, farButIdle, nearButBusy).sortedWith(ScoreComparator<ClusterEntity>(ShortcutSettings()))
        assertEquals(listOf("near", "far", "full"), sorted.map { it.id })
    }
}
