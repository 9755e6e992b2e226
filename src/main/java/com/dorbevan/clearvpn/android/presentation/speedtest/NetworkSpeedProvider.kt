/*
 * Supplies a SeriesMerger as a module-internal Function0, fetched from Koin through the given
 * ComponentCallbacks each time invoke runs.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import android.content.ComponentCallbacks
import app.speedtest.chart.SeriesMerger
import org.koin.android.ext.android.get

internal class NetworkSpeedProvider(private val componentCallbacks: ComponentCallbacks) : Function0<SeriesMerger> {

    override fun invoke(): SeriesMerger {
        return componentCallbacks.get<SeriesMerger>()
    }
}
