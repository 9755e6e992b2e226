/*
 * A generic success wrapper that invokes the function with the value. If disposeAfter is true it
 * then disposes the Disposable held in the shared Ref.
 */
package app.usecase

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

public class DisposeAfterNextSingle<T : Any?>(private val function: Function1<T, Unit>, private val disposeAfter: Boolean, private val disposables: Ref.ObjectRef<Disposable?>) : Function1<T, Unit> {
    override fun invoke(app: T) {
        function.invoke(app)
        when {
            disposeAfter -> disposables.element?.dispose()
        }
    }
}
