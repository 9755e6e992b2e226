/*
 * Handles the completion of a Remote Config fetch. On success it logs whether new values were
 * activated and dumps all current values; on failure it does nothing.
 */
package app.startup

import app.support.logDebug
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class RemoteConfigFetchListener(val initializer: RemoteConfigInitializer) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val updated = task.result
            logDebug("Remote Config -> fetch succeeded, updated: $updated, values ${initializer.firebaseRemoteConfig.all}")
        }
    }
}
