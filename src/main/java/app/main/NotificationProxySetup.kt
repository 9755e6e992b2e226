/*
 * Sets the app's notification delegate on API 29 and later and always completes the given task
 * source, so a caller can await the change.
 */
package app.main

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Firebase Messaging's proxy-notification switch (newer than the firebase-messaging 22 on the
 * class path): on API 29 and up the app's notifications are delegated to Play services when
 * enabled and taken back when not; the completion source is completed either way.
 */
internal object NotificationProxySetup {
    fun configure(context: Context, enabled: Boolean, completionSource: TaskCompletionSource<Void>) {
        try {
            // notificationDelegate exists only from API 29, so older devices go straight to
            // completing the task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.getSystemService(NotificationManager::class.java)!!.notificationDelegate =
                    if (enabled) "com.google.android.gms" else null
            }
        } finally {
            // In finally, so the task completes even if the system call throws; the exception
            // still propagates afterwards.
            completionSource.trySetResult(null)
        }
    }
}
