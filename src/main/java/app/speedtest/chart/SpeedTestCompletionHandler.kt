/*
 * Handles upload-phase speed test results, changing the view model's state only when the download
 * has finished and the upload has not. Progress values are rounded to one decimal and appended to
 * the upload series. A success finishes the upload and reports completion. A failure marks both
 * measurements unavailable and reports an interruption.
 */
package app.speedtest.chart

import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestViewModel

import app.model.roundToOneDecimal
import app.model.TestState
import speedtest.SpeedResult

internal class SpeedTestCompletionHandler(private val viewModel: SpeedTestViewModel) : (SpeedResult) -> Unit {
    override fun invoke(result: SpeedResult) {
        val currentState = viewModel.state.value ?: return
        // Results that arrive before the download finishes or after the upload finishes are
        // dropped.
        if (currentState.download !is TestState.Measurement.Finished) return
        if (currentState.upload is TestState.Measurement.Finished) return

        when (result) {
            is SpeedResult.TestOutcome.SpeedSuccess -> {
                // Ignored once the upload has already been marked as failed
                when {
                    // Returning here also skips the completion report below.
                    currentState.upload is TestState.Outcome.Failure -> return
                    // A NaN speed finishes the upload with no value and adds no point to the
                    // series.
                    result.speed.isNaN() -> {
                        viewModel.state.value = currentState.copy(
                            upload = TestState.Measurement.Finished()
                        )
                    }
                    else -> {
                        val pointValue = roundToOneDecimal(result.speed)
                        viewModel.state.value = currentState.copy(
                            upload = TestState.Measurement.Finished(pointValue),
                            uploadSet = currentState.uploadSet + pointValue
                        )
                    }
                }
                viewModel.reportTestFinished("complete")
            }

            is SpeedResult.TestOutcome.SpeedFailure -> {
                // Both fields become unavailable, which also replaces the finished download.
                viewModel.state.value = currentState.copy(
                    download = TestState.Outcome.Unavailable,
                    upload = TestState.Outcome.Unavailable
                )
                viewModel.reportTestFinished("interrupted")
            }

            is SpeedResult.SpeedProgress -> {
                val pointValue = roundToOneDecimal(result.speed)
                viewModel.state.value = currentState.copy(
                    upload = TestState.Measurement.Progress(pointValue),
                    uploadSet = currentState.uploadSet + pointValue
                )
            }
        }
    }
}
