/*
 * Wraps a one-argument lambda as a LiveData Observer. Equality and hashing follow the wrapped
 * function, so two wrappers around the same lambda count as one observer.
 */
package app.ui.shortcut

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val function: (Any?)->Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?): Unit = function(value)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
