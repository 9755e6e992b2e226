package app.vpn

/**
 * Adapts a one-argument function to a consumer; [kind] only tells the call sites apart.
 */
internal class Function1Consumer(
    private val target: (Any?) -> Unit,
    private val kind: Int,
) : io.reactivex.functions.Consumer<Any?> {

    /**
     * Every kind runs the same call; the value only tells call sites apart.
     */
    override fun accept(it: Any?) {
        when (kind) {
            0 -> target(it)
            1 -> target(it)
            2 -> target(it)
            else -> target(it)
        }
    }
}
