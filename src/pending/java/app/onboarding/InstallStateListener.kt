/*
 * Maps each integer code from state.c() to an UpdateState and, for updateType 0, updates or
 * cancels the update notification to match.
 */
package app.onboarding

import com.google.android.play.core.install.InstallState

class InstallStateListener(val owner: AppUpdateController) : w8.a_2<InstallState> {
    override fun a(state: InstallState) {
        val updateState = when (state.c()) {
            2 -> UpdateState.Downloading(state.a(), state.e())
            1 -> UpdateState.Downloaded
            11 -> UpdateState.Completed
            4 -> UpdateState.Installing
            5 -> UpdateState.Failed
            3 -> UpdateState.Checking
            6 -> UpdateState.Idle
            else -> UpdateState.Cancelled
        }

        // For any other updateType, nothing is shown or cancelled. Complete states are shown, and
        // the rest cancel notification 1001.
        if (owner.updateType == 0) {
            if (updateState.isComplete) {
                owner.notifications.showUpdateState(updateState)
            } else {
                owner.notifications.notificationManager().cancel(1001)
            }
        }
    }
}
