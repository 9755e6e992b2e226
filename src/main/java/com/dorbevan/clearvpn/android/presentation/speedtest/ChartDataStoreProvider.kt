package com.dorbevan.clearvpn.android.presentation.speedtest

import android.content.ComponentCallbacks
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer as e_2
import org.koin.android.ext.android.get

/**
 * Resolves e_2 from Koin each time it is invoked.
 */
class ChartDataStoreProvider(private val componentCallbacks: ComponentCallbacks) : Function0<e_2> {

    override fun invoke(): e_2 {
        return componentCallbacks.get<e_2>()
    }
}
