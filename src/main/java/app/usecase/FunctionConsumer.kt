/*
 * Exposes a Kotlin (Throwable) -> Unit function as an RxJava Consumer by invoking it on each
 * error.
 */
package app.usecase

import io.reactivex.functions.Consumer

public class FunctionConsumer(public final val function: Function1<Throwable, Unit>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        this.function.invoke(t)
    }
}
