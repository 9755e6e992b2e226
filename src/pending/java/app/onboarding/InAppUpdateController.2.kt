package app.onboarding

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Drives in-app updates for one activity: register with it, check for updates, handle the install
 * intent, and release when done.
 */
interface InAppUpdateController {

    fun release()

    fun register(activity: Activity)

    fun checkForUpdate(showErrors: Boolean, updateHandler: (AppUpdateInfo) -> Unit)

    fun startUpdateFlow(intent: Intent?, consumer: () -> Unit): Boolean
}
