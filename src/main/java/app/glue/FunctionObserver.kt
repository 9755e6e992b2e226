/*
 * Adapts a Kotlin function to a LiveData Observer, passing every changed value to it.
 */
package app.glue

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function as kotlin.Function<*>
    }

    /**
     * Two such adapters compare equal when their wrapped functions are equal, and hashCode follows
     * the function to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
