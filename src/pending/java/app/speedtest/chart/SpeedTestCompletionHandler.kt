package app.speedtest.chart

import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestViewModel

import app.model.NumberRounding
import app.model.TestState
import speedtest.SpeedResult

internal class SpeedTestCompletionHandler(private val viewModel: SpeedTestViewModel) : (SpeedResult) -> Unit {
    override fun invoke(result: SpeedResult) {
        val currentState = viewModel.state.value ?: return
        // Acts only between a finished download and a finished upload.
        if (currentState.downloadSpeed !is TestState.Measurement.Finished) return
        if (currentState.uploadSpeed is TestState.Measurement.Finished) return

        when (result) {
            is SpeedResult.testOutcome.SpeedSuccess -> {
                // Ignored once the upload has already been marked as failed
                when {
                    currentState.uploadSpeed is TestState.Outcome.Failure -> return
                    // A NaN result finishes the upload with no value and no chart point.
                    result.speed.isNaN() -> {
                        viewModel.state.value = currentState.copy(
                            uploadSpeed = TestState.Measurement.Finished()
                        )
                    }
                    else -> {
                        val pointValue = NumberRounding.roundToOneDecimal(result.speed)
                        viewModel.state.value = currentState.copy(
                            uploadSpeed = TestState.Measurement.Finished(pointValue),
                            uploadSpeedSet = currentState.uploadSpeedSet + pointValue
                        )
                    }
                }
                // Reported as complete whether or not a speed value came back.
                viewModel.reportTestFinished("complete")
            }

            is SpeedResult.testOutcome.SpeedFailure -> {
                // A failure during upload also marks the finished download unavailable.
                viewModel.state.value = currentState.copy(
                    downloadSpeed = TestState.Outcome.Unavailable,
                    uploadSpeed = TestState.Outcome.Unavailable
                )
                viewModel.reportTestFinished("interrupted")
            }

            is SpeedResult.SpeedProgress -> {
                // Progress points extend the upload series the same way as for download.
                val pointValue = NumberRounding.roundToOneDecimal(result.speed)
                viewModel.state.value = currentState.copy(
                    uploadSpeed = TestState.Measurement.Progress(pointValue),
                    uploadSpeedSet = currentState.uploadSpeedSet + pointValue
                )
            }
        }
    }
}
