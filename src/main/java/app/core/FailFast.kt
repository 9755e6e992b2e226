/*
 * isEnabled returns a hard-coded false, reading no setting or state.
 */
package app.core

/**
 * Whether a failure that has a fallback is rethrown instead of recovered from. Off: the
 * fallbacks run.
 */
object FailFast {
    fun isEnabled(): Boolean = false
}
