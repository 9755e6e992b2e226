package app.vpn

import io.reactivex.functions.Consumer as e_2

class FunctionConsumerTwo(val function: (Any?) -> Unit, val mode: Int) : e_2<Any?> {

    /**
     * Hands each value to the wrapped function; mode is ignored.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
