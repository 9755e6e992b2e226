/*
 * Runs suspend blocks on one shared single-thread scope, so no two blocks execute at once, though
 * they may interleave at suspension points.
 */
package app.onesignal.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

object PrimaryCoroutineScope {
    // All submitted blocks run on one dedicated thread.
    private val mainScope: CoroutineScope = CoroutineScope(newSingleThreadContext("OSPrimaryCoroutineScope"))

    /**
     * Returns at once and drops the launched Job, so callers cannot await or cancel the block.
     */
    fun execute(block: suspend () -> Unit) {
        mainScope.launch {
            block()
        }
    }
}
