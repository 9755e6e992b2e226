package com.dorbevan.clearvpn.android.presentation.speedtest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lk.h_2
import lk.t_2

suspend fun bindChart(
    fragment: SpeedTestFragment,
    chartState: SpeedTestViewModel.State,
    isFinished: Boolean,
) {
    val dataStore = fragment.chartDataStore.value
    val transaction = dataStore.a_2()
    // No series is added once the test has finished; the store update below still runs.
    if (!chartState.isFinished() && !isFinished) {
        val builder = t_2.a_2()
        // Series are built only when stopped or when both speeds exist; otherwise the builder
        // stays empty.
        if (chartState.isStopped() || chartState.hasBothSpeeds()) {
            // Each series plots at most its first 20 non-NaN samples.
            val downloads = chartState.downloadSet
                .filter { speed ->
                    !speed.isNaN()
                }
                .take(20)
            // X values are 0-based indices, so 3 samples plot at x = 0, 1, 2.
            builder.a(downloads.indices.toList(), downloads)
            val uploads = chartState.uploadSet
                .filter { speed ->
                    !speed.isNaN()
                }
                .take(20)
            builder.a(uploads.indices.toList(), uploads)
        }
        val builtSeries = builder.a
        val series = t_2.c_2(builtSeries)

        transaction.a.add(series)
    }
    // Runs the store update on Dispatchers.Default and suspends the caller until it completes.
    withContext(
        Dispatchers.Default,
        h_2(dataStore, transaction.a, transaction.b, null) as suspend CoroutineScope.() -> Any?,
    )
}
