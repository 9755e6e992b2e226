package app.vpn

import io.reactivex.functions.Consumer as e_2

class SwitchConsumerTwo(val function: (Any?) -> Unit, val mode: Int) : e_2<Any?> {

    /**
     * Delegates each item to the wrapped function; mode has no effect.
     */
    override fun accept(item: Any?) {
        function(item)
    }
}
