/*
 * Runs one of two actions chosen by kind. With 0 it rethrows the Throwable held in target as a
 * crash, and with any other value it restarts the app through the MainActivity held in target.
 */
package app.crash

import app.support.restartApp
import com.dorbevan.clearvpn.android.presentation.MainActivity

class CrashRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val exception = target as Throwable
                // An OutOfMemoryError is rethrown as a new OutOfMemoryError with the original as
                // its cause, so its type is kept. Every other Throwable is wrapped in a
                // RuntimeException.
                if (exception is OutOfMemoryError) {
                    val e = OutOfMemoryError("Firestore (25.0.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    e.initCause(exception)
                    throw e
                } else {
                    throw RuntimeException("Internal error in Cloud Firestore (25.0.0).", exception)
                }
            }
            else -> {
                val activity = target as MainActivity
                activity.restartApp()
            }
        }
    }
}
