/*
 * Wraps a no-argument Kotlin function as an RxJava Action for completion callbacks.
 */
package app.connection

import io.reactivex.functions.Action

class CompletionRunnable(private val onComplete: Function0<Unit>) : Action {
    override fun run() = onComplete()
}
