package ui.clicks

import io.reactivex.functions.Consumer as Consumer2

/**
 * Adapts a Kotlin lambda to Consumer2, passing every value through unchanged, null included.
 */
class Function1Consumer(
    val callback: (Any?) -> Unit
) : Consumer2<Any?> {

    override fun accept(value: Any?) {
        callback(value)
    }
}
