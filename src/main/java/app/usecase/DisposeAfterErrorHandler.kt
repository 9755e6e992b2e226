/*
 * Calls the wrapped error function with the Throwable. Only when disposeAfter is true does it then
 * dispose the holder's current Disposable, doing nothing if that is null.
 */
package app.usecase

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class DisposeAfterErrorHandler(private val function: Function1<Throwable, Unit>, private val disposeAfter: Boolean, private val disposableHolder: Ref.ObjectRef<Disposable?>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        function.invoke(throwable)
        when {
            disposeAfter -> disposableHolder.element?.dispose()
        }
    }
}
