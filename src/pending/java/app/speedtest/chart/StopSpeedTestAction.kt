package app.speedtest.chart

import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestFragment

internal class StopSpeedTestAction(private val fragment: SpeedTestFragment) : () -> Unit {
    override fun invoke() {
        // Stopping goes through the shared view model, not this fragment's own one.
        fragment.sharedViewModel.stopSpeedTest()
    }
}
