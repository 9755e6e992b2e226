/*
 * Completion callback for the ping reset, sending RELAUNCH through the presenter.
 */
package com.dorbevan.clearvpn.android.presentation.settings.debug

class RelaunchAfterPingReset(
    val presenter: DebugModePresenter
) : () -> Unit {
    override fun invoke() {
        presenter.sendEvent(DebugModeFragment.Event.RELAUNCH)
    }
}
