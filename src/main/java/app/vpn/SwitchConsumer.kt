package app.vpn

import io.reactivex.functions.Consumer as e_2

/**
 * Passes each item straight to the wrapped function; mode is unused.
 */
class SwitchConsumer(val function: (Any?) -> Unit, val mode: Int) : e_2<Any?> {

    override fun accept(item: Any?) =
            function(item)
}
