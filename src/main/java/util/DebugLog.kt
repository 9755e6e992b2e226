/*
 * Writes debug messages to logcat.
 */
package util

import android.util.Log

/** Debug trace of the screens' animation and state decisions, to logcat under one tag. */
object DebugLog {
    fun log(message: String) {
        // Log.d always uses the tag "DebugLog".
        Log.d("DebugLog", message)
    }
}
