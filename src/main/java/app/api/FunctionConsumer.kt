package app.api

import io.reactivex.functions.Consumer as e_2

class FunctionConsumer<T>(
    private val function: (T) -> Unit
) : e_2<T> {
    override fun accept(args: T) {
        function(args)
    }
}
