/*
 * Which role works depends on what target holds. Calling apply when target is not a function, or
 * then when it is not a TaskCompletionSource, throws ClassCastException.
 */
package app.vpn

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

// Wraps either a mapping function or a TaskCompletionSource that receives a task's outcome
class FutureMapper(private val target: Any, private val mode: Int) : io.reactivex.functions.Function<Any?, Any?>, Continuation<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        val function = target as (Any?) -> Any?
        return when (mode) {
            0 -> function(value)
            else -> function(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val taskCompletionSource = target as TaskCompletionSource<Any?>
        // The continuation itself always returns null. An unsuccessful task with no exception
        // leaves the completion source unset.
        if (task.isSuccessful) {
            taskCompletionSource.setResult(task.result)
        } else if (task.exception != null) {
            taskCompletionSource.setException(task.exception!!)
        }
        return null
    }
}
