/*
 * Forwards each Throwable to the wrapped callback, serving as an RxJava error consumer.
 */
package app.connection

import kotlin.Unit

class PurchaseErrorHandler(private val onFailure: Function1<Throwable, Unit>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable): Unit = onFailure(throwable)
}
