package app.vpn

/**
 * Adapts a one-argument function to a consumer; [kind] only tells the call sites apart.
 */
internal class CallbackConsumer(
    private val target: (Any?) -> Unit,
    private val kind: Int,
) : io.reactivex.functions.Consumer<Any?> {

    /**
     * Both branches behave the same way; kind only tells call sites apart.
     */
    override fun accept(it: Any?) {
        when (kind) {
            0 -> target(it)
            else -> target(it)
        }
    }
}
