/*
 * Completion listener for the update-completion task.
 */
package app.onboarding

import com.google.android.gms.tasks.Task as i_2
import app.analytics.AppEvent

class UpdateCompleteListener(val owner: AppUpdateController) : com.google.android.gms.tasks.OnCompleteListener<Void> {
    override fun a(task: i_2<Void>) {
        // Cleared before the result is read, so installRequested is reset whether the task
        // succeeded or failed.
        owner.installRequested = false
        try {
            task.m<Exception>(Exception::class.java)
            owner.analytics.track(AppEvent.Reset)
        } catch (e: Exception) {
            if (owner.isInstalledFromPlayStore(owner.context)) {
                owner.analytics.track(AppEvent.StepFailed("completeUpdate", e))
            }
        }
    }
}
