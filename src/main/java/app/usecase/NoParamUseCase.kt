/*
 * Runs a subclass's Flowable with subscription work on the io scheduler and hands its items and
 * error to callbacks on the Android main thread. It returns the subscriber as a Disposable. With
 * disposeAfter set, an item or error disposes the subscription through a holder that is filled
 * only after subscribing.
 */
package app.usecase

import kotlin.jvm.internal.Ref.ObjectRef
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.subscribers.LambdaSubscriber

abstract class NoParamUseCase<T> {
    abstract fun createSingle(): io.reactivex.Flowable<T>

    fun execute(
        onSuccess: (T) -> Unit = NoParamDefaultSuccessHandler,
        onError: (Throwable) -> Unit = NoParamDefaultErrorHandler,
        disposeAfter: Boolean = false
    ): io.reactivex.disposables.Disposable {

        // filled after subscribing so the callbacks can dispose the subscription
        val dispopsableHolder = ObjectRef<io.reactivex.disposables.Disposable>()
        // subscribeOn and observeOn are applied in this order before subscribing.
        val single = createSingle()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // RequestMax asks upstream for an unbounded number of items, and the empty action ignores
        // completion.
        val ret = LambdaSubscriber<T>(
            Consumer<T> {
                onSuccess.invoke(it)
                if (disposeAfter) {
                    dispopsableHolder.element?.dispose()
                }
            },
            Consumer<Throwable>(ErrorDispose(onError, disposeAfter, dispopsableHolder)),
            Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE
        )
        single.subscribe(ret)
        // Callbacks that run during subscribe still find this empty and skip disposal.
        dispopsableHolder.element = ret
        return ret
    }
}
