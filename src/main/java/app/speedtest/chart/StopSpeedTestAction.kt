package app.speedtest.chart

import app.model.TestState
import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestFragment

internal class StopSpeedTestAction(private val fragment: SpeedTestFragment) : () -> Unit {
    override fun invoke() {
        // The view model is the activity's, shared with the screens that start the test.
        fragment.viewModel.stopTest()
        // Then both measurements end as stopped (as ProductsSpeedTestClickRouter does): no result, restart offered.
        val state = fragment.viewModel.state
        state.value?.let { state.value = it.copy(download = TestState.Measurement.Finished(isStopped = true), upload = TestState.Measurement.Finished(isStopped = true)) }
    }
}
