package app.speedtest.chart

import gq.w1_2

import kotlin.coroutines.coroutineContext
import kotlin.math.max

import lk.s_2
import rk.b_2
import rk.c_2

internal class SeriesMerger : c_2 {

    /**
     * Start and end entries of a single x value across the old and new series
     */
    class Segment(
        val start: s_2.a_2?,
        val end: s_2.a_2? = null,
    )

    private var mergedSteps: List<Map<Double, Segment>> = emptyList()

    private var firstSeries: s_2? = null

    private var secondSeries: s_2? = null

    override fun b(
        old: b_2<*>?,
        new: b_2<*>?,
    ) {
        // Holds the lock so that old, new and the merged steps are replaced together.
        synchronized(this) {
            firstSeries = old as s_2?
            secondSeries = new as s_2?
            mergeSeries()
        }
    }

    override suspend fun a(
        progress: Float,
    ): s_2? {
        val target = secondSeries ?: return null
        return target.e(
            mergedSteps.mapNotNull { map ->
                map.mapValuesNotNull { (_, partialSegment) ->
                    w1_2.e(coroutineContext)
                    val previous = partialSegment.start?.a ?: 0f
                    val next = partialSegment.end?.a ?: 0f
                    // Linear blend: start 2, end 6, progress 0.25 gives 3; a missing side counts
                    // as 0.
                    s_2.a_2((next - previous) * progress + previous)
                }.takeIf { it.isNotEmpty() }
            },
            firstSeries,
            progress,
        ) as s_2
    }

    /**
     * Converts two series to a set of steps.
     * Entries of [secondSeries] replace those of [firstSeries] at the same x,
     * keeping the earlier value as the segment start.
     */
    private fun mergeSeries() {
        mergedSteps = buildList {
            repeat(max(firstSeries?.size ?: 0, secondSeries?.size ?: 0)) { layer ->
                val mergedLayer = buildMap<Double, Segment> {
                    val firstEntries = firstSeries?.getOrNull(layer)

                    // Populate with previous series data
                    if (firstEntries != null) {
                        firstEntries.forEach { (x, entry) ->
                            put(x, Segment(entry))
                        }
                    }

                    val secondEntries = secondSeries?.getOrNull(layer)

                    if (secondEntries != null) {
                        secondEntries.forEach { (x, entry) ->
                            val previous = this[x]?.start ?: this[x - 1]?.end
                            put(x, Segment(previous, entry))
                        }
                    }
                }

                add(mergedLayer)
            }
        }
    }

}

private inline fun <K, V, R : Any> Map<out K, V>.mapValuesNotNull(selector: (Map.Entry<K, V>) -> R?): Map<K, R> {
    return buildMap {
        for (entry in this@mapValuesNotNull) {
            // A null from the selector skips this key instead of storing it.
            put(entry.key, selector(entry) ?: continue)
        }
    }
}
