package com.dorbevan.clearvpn.android.presentation.speedtest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries

suspend fun bindChart(
    fragment: SpeedTestFragment,
    chartState: SpeedTestViewModel.State,
    isFinished: Boolean,
) {
    val dataStore = fragment.chartDataStore.value
    val transaction = dataStore.createTransaction()
    // No series is added once the test has finished; the store update below still runs.
    if (!chartState.isFinished && !isFinished && (chartState.isStopped || chartState.hasBothSpeeds)) transaction.lineSeries {
        val builder = this
        // Series are built only when stopped or when both speeds exist; otherwise no line layer is
        // added at all (Vico rejects one without series) and the chart is cleared.
        if (chartState.isStopped || chartState.hasBothSpeeds) {
            // Each series plots at most its first 20 non-NaN samples.
            val downloads = chartState.downloadSet
                .filter { speed ->
                    !speed.isNaN()
                }
                .take(20)
            // X values are 0-based indices, so 3 samples plot at x = 0, 1, 2.
            builder.series(downloads.indices.toList(), downloads)
            val uploads = chartState.uploadSet
                .filter { speed ->
                    !speed.isNaN()
                }
                .take(20)
            builder.series(uploads.indices.toList(), uploads)
        }
    }
    // Runs the store update on Dispatchers.Default and suspends the caller until it completes.
    withContext(Dispatchers.Default) { transaction.commit() }
}
