/*
 * An internal RxJava Action that calls onComplete and then, only when disposeOnComplete is true,
 * disposes the Disposable currently in the shared holder. A null holder is ignored.
 */
package app.usecase

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

internal class DisposeAfterCompleteTask(private val onComplete: Function0<Unit>, private val disposeOnComplete: Boolean, private val disposable: Ref.ObjectRef<Disposable?>) : Action {
    override fun run() {
        onComplete.invoke()
        when {
            disposeOnComplete -> disposable.element?.dispose()
        }
    }
}
