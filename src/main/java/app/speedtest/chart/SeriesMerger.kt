/*
 * Animates a line chart from its previous drawing model to a new one. setModels stores both models
 * and builds one map per layer from x to a start/end segment. transform then blends each segment's
 * y by the progress fraction and passes the result to the new model's transform. Until a new model
 * is set, transform returns null.
 */
package app.speedtest.chart

import kotlinx.coroutines.ensureActive

import kotlin.coroutines.coroutineContext
import kotlin.math.max

import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerDrawingModel
import com.patrykandpatrick.vico.core.common.data.CartesianLayerDrawingModelInterpolator

internal class SeriesMerger : CartesianLayerDrawingModelInterpolator<LineCartesianLayerDrawingModel.PointInfo, LineCartesianLayerDrawingModel> {

    /**
     * Start and end entries of a single x value across the old and new series
     */
    class Segment(
        val start: LineCartesianLayerDrawingModel.PointInfo?,
        val end: LineCartesianLayerDrawingModel.PointInfo? = null,
    )

    /**
     * Holds one map per layer, keyed by x; mergeSeries rebuilds it on every setModels call.
     */
    private var mergedSteps: List<Map<Double, Segment>> = emptyList()

    private var firstSeries: LineCartesianLayerDrawingModel? = null

    private var secondSeries: LineCartesianLayerDrawingModel? = null

    override fun setModels(
        old: LineCartesianLayerDrawingModel?,
        new: LineCartesianLayerDrawingModel?,
    ) {
        // The models and merged steps are replaced together under this object's lock; transform
        // reads them without taking it.
        synchronized(this) {
            firstSeries = old as LineCartesianLayerDrawingModel?
            secondSeries = new as LineCartesianLayerDrawingModel?
            mergeSeries()
        }
    }

    override suspend fun transform(
        progress: Float,
    ): LineCartesianLayerDrawingModel? {
        val target = secondSeries ?: return null
        return target.transform(
            mergedSteps.mapNotNull { map ->
                map.mapValuesNotNull { (_, partialSegment) ->
                    coroutineContext.ensureActive()
                    // A missing side counts as y 0, so new points grow from 0 and removed points
                    // shrink to 0. With start 10, end 20 and progress 0.25, the result is (20 -
                    // 10) * 0.25 + 10 = 12.5.
                    val previous = partialSegment.start?.y ?: 0f
                    val next = partialSegment.end?.y ?: 0f
                    LineCartesianLayerDrawingModel.PointInfo((next - previous) * progress + previous)
                }.takeIf { it.isNotEmpty() }
            },
            firstSeries,
            progress,
        ) as LineCartesianLayerDrawingModel
    }

    /**
     * Converts two series to a set of steps.
     * Entries of [secondSeries] replace those of [firstSeries] at the same x,
     * keeping the earlier value as the segment start.
     */
    private fun mergeSeries() {
        mergedSteps = buildList {
            // Layers are counted up to the larger model, so a layer found in only one model is
            // still merged.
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

/**
 * Works like mapValues, but skips every entry whose selector result is null.
 */
private inline fun <K, V, R : Any> Map<out K, V>.mapValuesNotNull(selector: (Map.Entry<K, V>) -> R?): Map<K, R> {
    return buildMap {
        for (entry in this@mapValuesNotNull) {
            put(entry.key, selector(entry) ?: continue)
        }
    }
}
