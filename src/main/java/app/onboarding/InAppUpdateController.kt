/*
 * Contract for checking for and starting app updates tied to an Activity, with results delivered
 * through callbacks.
 */
package app.onboarding

import android.app.Activity
import android.content.Intent

interface InAppUpdateController {
    fun register(activity: Activity)
    fun checkForUpdate(showErrors: Boolean, updateHandler: (com.google.android.play.core.appupdate.AppUpdateInfo) -> Unit)
    fun startUpdateFlow(intent: Intent?, onFailure: () -> Unit): Boolean
    fun release()
}
