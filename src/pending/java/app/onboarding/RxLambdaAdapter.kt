/*
 * Wraps one function as both an RxJava Function and a Consumer.
 */
package app.onboarding

import app.model.AppNotification
import app.model.UpsellState

class RxLambdaAdapter(val function: (Any?) -> Any?, val kind: Int) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }

    override fun apply(input: Any): Any? {
        // When kind is 0 the result is cast to UpsellState, otherwise to AppNotification; a result
        // of another type throws ClassCastException.
        return if (kind == 0) function(input) as UpsellState else function(input) as AppNotification
    }
}
