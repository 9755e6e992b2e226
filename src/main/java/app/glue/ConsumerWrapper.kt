package app.glue

/**
 * Adapts a Kotlin lambda to the consumer interface io.reactivex.functions.Consumer.
 */
class ConsumerWrapper(private val function: (Any?) -> Unit) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
