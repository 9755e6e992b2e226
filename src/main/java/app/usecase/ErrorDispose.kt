/*
 * Error callback that passes the throwable to the callback first, then disposes the held
 * Disposable when disposeAfter is true.
 */
package app.usecase

import kotlin.jvm.internal.Ref.ObjectRef
import io.reactivex.disposables.Disposable

class ErrorDispose(
    val callback: (Throwable) -> Unit,
    val disposeAfter: Boolean,
    val disposableHolder: ObjectRef<out Disposable?>
) : Function1<Throwable, Unit>{
    override fun invoke(throwable: Throwable) {
        callback.invoke(throwable)
        if (disposeAfter){
            // Does nothing while the holder is still empty.
            disposableHolder.element?.dispose()
        }
    }
}
