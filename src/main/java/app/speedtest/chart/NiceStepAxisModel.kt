/*
 * Supplies fixed axis bounds for a chart whose x runs from 0 to 19 and whose y starts at 0, with
 * only the top of the y axis following the data.
 */
package app.speedtest.chart

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sign

import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.common.data.ExtraStore

/**
 * Rounds the largest value up to two significant digits; the other bounds are constant.
 */
internal class NiceStepAxisModel : CartesianLayerRangeProvider {
    override fun getMinX(minX: Double, maxX: Double, extraStore: ExtraStore): Double = 0.0

    override fun getMaxY(minY: Double, maxY: Double, extraStore: ExtraStore): Double {
        // An all-zero series still gets a y range of 0 to 1; any other maximum of zero or below
        // yields 0.
        if (minY == 0.0 && maxY == 0.0) return 1.0
        if (maxY <= 0.0) return 0.0
        val range = abs(maxY)
        // The order is a tenth of the leading power of ten of the larger magnitude. For maxY 437
        // it is 10^(2-1) = 10, and ceil(43.7) * 10 gives 440.
        val order = 10.0.pow(floor(log10(max(range, abs(minY)))) - 1)
        val candidate = ceil(range / order).run { sign(maxY) * this * order }
        return candidate
    }

    override fun getMaxX(minX: Double, maxX: Double, extraStore: ExtraStore): Double = 19.0

    override fun getMinY(minY: Double, maxY: Double, extraStore: ExtraStore): Double = 0.0
}
