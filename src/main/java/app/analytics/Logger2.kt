/*
 * Declares the logging contract that callers use without seeing an implementation: tagged messages
 * at a given level with an optional cause, connection-state records tied to a shortcut bundle,
 * error entries keyed by method and trace id, and operations over stored logs such as open,
 * rotate, flush, report, clear and close.
 */
package app.analytics

import app.api.model.ConnectionState
import app.api.model.UserBundle
import app.vpn.ShortcutConnectionBundle

interface Logger2 {

    fun logPurchaseValidationFailure(subscriptionId: String, failureData: String, e: Throwable?)

    fun dumpLogs()

    fun error(message: String, cause: Throwable?)

    fun logMessage(shouldLog: Boolean, tag: String, message: String, logLevel: String)

    fun logRecord(bundle: ShortcutConnectionBundle, tag: String, state: ConnectionState, message: String)

    /**
     * Same inputs as logMessage plus a cause, which may be null.
     */
    fun logThrowable(shouldLog: Boolean, tag: String, message: String, logLevel: String, cause: Throwable?)

    fun logError(method: String, traceId: String, code: String, errorMessage: String?)

    fun setSink(sink: UserBundle)

    fun addHandler(handler: IspBundle)

    fun setTag(tag: String?)

    fun flushLogs()

    fun debug(tag: String, message: String, level: String)

    fun info2(tag: String, message: String)

    fun swapRecords(index1: ConnectionState, index2: ConnectionState)

    fun setLimits(maxLogSize: Int, maxRotatedFiles: Int)

    fun openLogs()

    fun warn(tag: String, message: String)

    fun closeLogs()

    fun reportLogs()

    fun setLevel(enabled: Boolean, callback: ShortcutConnectionBundle)

    fun rotateLogs()

    fun clearLogs()
}
