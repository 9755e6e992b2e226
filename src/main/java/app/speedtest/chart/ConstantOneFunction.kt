/*
 * Returns 1.0 for every extra store, ignoring whatever the store holds.
 */
package app.speedtest.chart

import com.patrykandpatrick.vico.core.common.data.ExtraStore

internal object ConstantOneFunction : Function1<ExtraStore, Double> {
    override fun invoke(entry: ExtraStore): Double {
        return 1.0
    }
}
