/*
 * Completion listener for an update-info request. It reads the task's result through m and passes
 * it with updateHandler to handleUpdateInfo on the owning AppUpdateController.
 */
package app.onboarding

import com.google.android.gms.tasks.Task as i_2
import app.analytics.AppEvent

class AppUpdateInfoListener(
    val owner: AppUpdateController,
    val updateHandler: (r8.a_2) -> Unit,
    val showErrors: Boolean
) : com.google.android.gms.tasks.OnCompleteListener<r8.a_2> {
    override fun a(task: i_2<r8.a_2>) {
        try {
            val info = task.m<Exception>(Exception::class.java)!!
            owner.handleUpdateInfo(info, updateHandler)
        } catch (e: Exception) {
            if (owner.isInstalledFromPlayStore(owner.context) && showErrors) {
                owner.analytics.track(AppEvent.StepFailed("getAppUpdateInfo", e))
            }
        }
    }
}
