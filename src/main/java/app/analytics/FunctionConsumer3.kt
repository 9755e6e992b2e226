package app.analytics

import io.reactivex.functions.Consumer

/** Function consumer. */
internal class FunctionConsumer3<T1, T2>(

    /** Function. */
    private val function: (T1) -> T2

) : Consumer<T1> {

    /**
     * Accepts.
     *
     * @param t1 Parameter 1.
     * @see Consumer.accept
     */
    override fun accept(
        t1: T1
    ) {
        // The function result is discarded; only its side effect counts.
        function(t1)
    }
}
