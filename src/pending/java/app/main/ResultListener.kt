/*
 * Routes a Play Services task completion to one of two handlers chosen by kind. Kind 0 passes the
 * task and an Intent to IntentTaskService. Any other kind launches the sign-in intent through
 * GoogleSignInHelper, but only when the task succeeded.
 */
package app.main

import android.content.Intent
import app.onboarding.GoogleSignInHelper

class ResultListener(
    val target: Any,
    val argument: Any,
    val kind: Int,
) : com.google.android.gms.tasks.OnCompleteListener<Any?> {
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        when (kind) {
            0 -> {
                val service = target as IntentTaskService
                val intent = argument as Intent
                IntentTaskService.onTaskComplete(service, intent, task)
            }
            else -> {
                val helper = target as GoogleSignInHelper
                val launcher = argument as a6.a_2
                try {
                    // Throws ApiException if the task failed; in that case the sign-in intent is never
                    // launched.
                    task.getResult(com.google.android.gms.common.api.ApiException::class.java)
                    // This line is reached only when getResult returns without throwing.
                    helper.launchSignInIntent(launcher)
                } catch (e: com.google.android.gms.common.api.ApiException) {
                    // A failed sign-in result is ignored.
                }
            }
        }
    }
}
