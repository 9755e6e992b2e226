/*
 * Copies a ping outcome into the speed-test view model's state, changing only the ping.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import app.model.Outcome

internal class PingStateUpdater(private val viewModel: SpeedTestViewModel) : (Outcome) -> Unit {

    override fun invoke(ping: Outcome) {
        // If no state has been set yet, the outcome is dropped.
        viewModel.state.value?.let { state ->
            viewModel.state.value = state.copy(
                ping = ping
            )
        }
    }
}
