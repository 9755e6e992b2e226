package app.speedtest.chart

import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestFragment

internal class StopSpeedTestAction(private val fragment: SpeedTestFragment) : () -> Unit {
    override fun invoke() {
        // The view model is the activity's, shared with the screens that start the test.
        fragment.viewModel.stopTest()
    }
}
