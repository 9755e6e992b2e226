/*
 * An RxJava Action that runs onComplete first and then, only if disposeOnComplete is true,
 * disposes whatever Disposable the shared holder holds at that moment.
 */
package app.usecase

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

public class DisposeAfterCompleteRunnable(private val onComplete: Function0<Unit>, private val disposeOnComplete: Boolean, private val disposable: Ref.ObjectRef<Disposable?>) : Action {
    override fun run() {
        onComplete.invoke()
        when {
            disposeOnComplete -> disposable.element?.dispose()
        }
    }
}
