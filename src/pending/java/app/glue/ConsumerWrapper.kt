package app.glue

/**
 * Adapts a Kotlin lambda to the consumer interface xl.e_2.
 */
class ConsumerWrapper(private val function: (Any?) -> Unit) : xl.e_2<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
