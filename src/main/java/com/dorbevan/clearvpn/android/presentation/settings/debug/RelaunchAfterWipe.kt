/*
 * Completion callback for the user data wipe, sending RELAUNCH through the presenter.
 */
package com.dorbevan.clearvpn.android.presentation.settings.debug

class RelaunchAfterWipe(
    val presenter: DebugModePresenter
) : () -> Unit {
    override fun invoke() {
        presenter.sendEvent(DebugModeFragment.Event.RELAUNCH)
    }
}
