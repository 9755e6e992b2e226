/*
 * Wraps a ComponentCallbacks so the chart model producer can be passed around as a plain
 * Function0; no lookup happens when the provider is built, only when invoke is called.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import android.content.ComponentCallbacks
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import org.koin.android.ext.android.get

/**
 * Resolves CartesianChartModelProducer from Koin each time it is invoked.
 */
class ChartDataStoreProvider(private val componentCallbacks: ComponentCallbacks) : Function0<CartesianChartModelProducer> {

    override fun invoke(): CartesianChartModelProducer {
        return componentCallbacks.get<CartesianChartModelProducer>()
    }
}
