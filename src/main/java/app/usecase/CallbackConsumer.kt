/*
 * Adapts a Kotlin error function to an RxJava Consumer by passing each Throwable through
 * unchanged.
 */
package app.usecase

import io.reactivex.functions.Consumer

public class CallbackConsumer(val callback: (Throwable) -> Unit) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        callback(error)
    }
}
