/*
 * Error wrapper for Single subscriptions that invokes the function first. If disposeAfter is set,
 * it then disposes the Disposable held in the shared Ref, if any.
 */
package app.usecase

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class DisposeAfterErrorSingle(private val function: (Throwable) -> Unit, private val disposeAfter: Boolean, private val disposableHolder: Ref.ObjectRef<Disposable?>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        function(throwable)
        when {
            disposeAfter -> disposableHolder.element?.dispose()
        }
    }
}
