package app.glue

import androidx.lifecycle.Observer

/**
 * Observer whose identity is the wrapped function, so two wrappers of one function compare equal.
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, mn.p_2 {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun a(): xm.b_2<*> {
        return function as xm.b_2<*>
    }

    override fun equals(other: Any?): Boolean {
        // Equality works across wrapper types that expose the same function.
        return other is Observer<*> && other is mn.p_2 && function == other.a()
    }

    override fun hashCode(): Int {
        // Hash matches equals by using only the function.
        return function.hashCode()
    }
}
