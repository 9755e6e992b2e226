package app.usecase

import kotlin.jvm.internal.Ref.ObjectRef
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.subscribers.LambdaSubscriber

/***
 * A base class representing a use case
 * that runs on the background thread
 * and subscribes to the result on the main thread.
 */
abstract class SingleUseCase<in Params, T> {
    abstract fun createSingle(params: Params): io.reactivex.Flowable<T>

    /**
     * Subscribes to the single from createSingle and returns the subscription handle to the
     * caller.
     */
    fun execute(
        params: Params,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = SingleDefaultErrorHandler,
        disposeAfter: Boolean = false
    ): io.reactivex.disposables.Disposable {
        // filled after subscribing so the callbacks can dispose the subscription
        val disposableHolder = ObjectRef<io.reactivex.disposables.Disposable>()
        // Operators run in order: subscribeOn sets where work happens, observeOn where results arrive.
        val single = createSingle(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val subscriber = LambdaSubscriber<T>(
            Consumer<T> {
                onSuccess.invoke(it)
                // With disposeAfter, the subscription disposes itself after delivering one result.
                if (disposeAfter) {
                    disposableHolder.element?.dispose()
                }
            },
            Consumer<Throwable> { throwable: Throwable ->
                onError.invoke(throwable)
                if (disposeAfter) {
                    disposableHolder.element?.dispose()
                }
            },
            Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE
        )
        // The holder is filled only after subscribing, so a result delivered synchronously finds
        // it empty and skips disposal.
        single.subscribe(subscriber)
        disposableHolder.element = subscriber
        return subscriber
    }
}
