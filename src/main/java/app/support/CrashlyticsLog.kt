/*
 * Sends errors to Firebase Crashlytics, logging any non-empty message before recording the
 * exception; debug messages are discarded.
 */
package app.support

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun logError(throwable: Throwable, message: String) {
    if (message.isNotEmpty()) {
        FirebaseCrashlytics.getInstance().log(message)
    }
    FirebaseCrashlytics.getInstance().recordException(throwable)
}

// Intentionally does nothing
@Suppress("UNUSED_PARAMETER")
fun logDebug(message: String) {
}
