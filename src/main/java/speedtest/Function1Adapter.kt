package speedtest

import app.model.MetricsState
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Wraps a function so that it can serve both as a mapper and as a predicate.
 */
class Function1Adapter(private val function: (Any?) -> Any?) : Predicate<Any?>, Function<Any?, Any?> {

    /**
     * Throws ClassCastException if the function returns a value that is not a MetricsState or
     * null.
     */
    override fun apply(value: Any): MetricsState? {
        return function(value) as MetricsState?
    }

    /**
     * Throws if the function returns null or a non-Boolean, so it must always return a Boolean.
     */
    override fun test(value: Any): Boolean {
        return function(value) as Boolean
    }
}
