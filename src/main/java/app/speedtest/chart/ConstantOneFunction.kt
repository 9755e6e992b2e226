package app.speedtest.chart

import com.patrykandpatrick.vico.core.common.data.ExtraStore as d_2

/**
 * Gives every entry the same weight of 1.0.
 */
internal object ConstantOneFunction : Function1<d_2, Double> {
    override fun invoke(entry: d_2): Double {
        return 1.0
    }
}
