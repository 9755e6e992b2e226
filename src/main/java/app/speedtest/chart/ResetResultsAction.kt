/*
 * Clears the last speed test results and restarts observation: ping becomes cancelled, download
 * and upload become failed, and both chart series drop back to a single zero point.
 */
package app.speedtest.chart

import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestViewModel

import app.model.Outcome
import app.model.TestState

internal class ResetResultsAction(private val viewModel: SpeedTestViewModel) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // With no current state nothing is reset, but startObserving below still runs.
        viewModel.state.value?.let { current ->
            viewModel.state.value = current.copy(
                ping = Outcome.Failure.Cancelled,
                download = TestState.Outcome.Failure,
                upload = TestState.Outcome.Failure,
                downloadSet = listOf(0f),
                uploadSet = listOf(0f)
            )
        }
        viewModel.startObserving()
    }
}
