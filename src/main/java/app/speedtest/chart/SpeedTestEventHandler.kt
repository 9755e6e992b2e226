/*
 * Handles download-phase speed test results and starts the upload phase once the download
 * succeeds. Progress values are rounded to one decimal and appended to the download series. A
 * success finishes the download and subscribes a SpeedTestCompletionHandler for the upload range,
 * keeping that subscription in pingSubscription. A failure marks both measurements unavailable and
 * stops the test.
 */
package app.speedtest.chart

import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestViewModel

import app.model.roundToOneDecimal
import app.model.TestState
import app.model.UsageRange
import speedtest.SpeedResult

internal class SpeedTestEventHandler(private val viewModel: SpeedTestViewModel) : (SpeedResult) -> Unit {
    override fun invoke(result: SpeedResult) {
        val currentState = viewModel.state.value ?: return
        // Results that arrive after the download has finished are ignored here.
        if (currentState.download is TestState.Measurement.Finished) return

        when (result) {
            is SpeedResult.TestOutcome.SpeedSuccess -> {
                when {
                    // A NaN speed finishes the download with no value; the upload phase still
                    // starts.
                    result.speed.isNaN() -> {
                        viewModel.state.value = currentState.copy(
                            download = TestState.Measurement.Finished()
                        )
                    }
                    else -> {
                        val pointValue = roundToOneDecimal(result.speed)
                        viewModel.state.value = currentState.copy(
                            download = TestState.Measurement.Finished(pointValue),
                            downloadSet = currentState.downloadSet + pointValue
                        )
                    }
                }

                // This runs after the download state is written in either success branch, so
                // SpeedTestCompletionHandler finds a finished download and accepts upload results.
                viewModel.pingSubscription = viewModel.subscribeSpeedTestResultsUseCase.execute(
                    UsageRange.Upload,
                    SpeedTestCompletionHandler(viewModel)
                )
            }

            is SpeedResult.TestOutcome.SpeedFailure -> {
                viewModel.state.value = currentState.copy(
                    download = TestState.Outcome.Unavailable,
                    upload = TestState.Outcome.Unavailable
                )
                viewModel.stopTest()
            }

            is SpeedResult.SpeedProgress -> {
                val pointValue = roundToOneDecimal(result.speed)
                viewModel.state.value = currentState.copy(
                    download = TestState.Measurement.Progress(pointValue),
                    downloadSet = currentState.downloadSet + pointValue
                )
            }
        }
    }
}
