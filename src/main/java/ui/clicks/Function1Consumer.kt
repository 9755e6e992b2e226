package ui.clicks

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda to Consumer, passing every value through unchanged, null included.
 */
class Function1Consumer(
    val callback: (Any?) -> Unit
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        callback(value)
    }
}
