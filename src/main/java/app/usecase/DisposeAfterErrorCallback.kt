/*
 * Wraps an error function so that it runs first. When disposeAfter is true, the Disposable in the
 * shared holder is then disposed, and a null holder is skipped.
 */
package app.usecase

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class DisposeAfterErrorCallback(private val function: Function1<Throwable, Unit>, private val disposeAfter: Boolean, private val disposableHolder: Ref.ObjectRef<Disposable?>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        function.invoke(throwable)
        when {
            disposeAfter -> disposableHolder.element?.dispose()
        }
    }
}
