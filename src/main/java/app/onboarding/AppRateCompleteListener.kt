/*
 * Runs the owning AppRatePrompt's completeFunc when its task completes, whether the task succeeded
 * or failed.
 */
package app.onboarding

import com.google.android.gms.tasks.Task

class AppRateCompleteListener(val owner: AppRatePrompt) : com.google.android.gms.tasks.OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        owner.completeFunc?.invoke()
    }
}
