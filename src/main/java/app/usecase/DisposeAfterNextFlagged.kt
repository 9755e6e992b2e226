/*
 * Forwards any nullable value to the wrapped function. When disposeAfter is true it then disposes
 * the shared holder's Disposable, skipping a null holder.
 */
package app.usecase

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class DisposeAfterNextFlagged(private val function: Function1<Any?, Unit>, private val disposeAfter: Boolean, private val disposableHolder: Ref.ObjectRef<Disposable?>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        function.invoke(value)
        when {
            disposeAfter -> disposableHolder.element?.dispose()
        }
    }
}
