/*
 * Logs an app-settings click to analytics, then has the fragment's view model navigate to the app
 * settings screen.
 */
package app.speedtest.chart

import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestFragment

import app.analytics.AppEvent

internal class OpenAppSettingsAction(private val fragment: SpeedTestFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.analyticsPipe.send(AppEvent.AppSettingsClicked)
        viewModel.navigate(SpeedTestFragment.Destination.APP_SETTINGS)
    }
}
