package ui.clicks

import app.rx.Consumer2

/**
 * Adapts a Kotlin lambda to Consumer2, passing every value through unchanged, null included.
 */
class Function1Consumer(
    val callback: (Any?) -> Unit
) : Consumer2 {

    override fun accept(value: Any?) {
        callback(value)
    }
}
