package app.onboarding

import android.app.Activity
import android.content.Intent

/**
 * Registers for an activity, checks for and starts updates, then releases.
 */
interface InAppUpdateController {
    fun register(activity: Activity)
    fun checkForUpdate(showErrors: Boolean, updateHandler: (com.google.android.play.core.appupdate.AppUpdateInfo) -> Unit)
    fun startUpdateFlow(intent: Intent?, onFailure: () -> Unit): Boolean
    fun release()
}
