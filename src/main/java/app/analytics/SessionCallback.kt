/*
 * Callback with a single hook, onSessionEnd, for reacting to a session ending.
 */
package app.analytics

interface SessionCallback {

    fun onSessionEnd()
}
