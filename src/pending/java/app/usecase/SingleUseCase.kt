package app.usecase

import kotlin.jvm.internal.Ref as j0_2
import io.reactivex.functions.Consumer as e_2

/***
 * A base class representing a use case
 * that runs on the background thread
 * and subscribes to the result on the main thread.
 */
abstract class SingleUseCase<T, in Params> {
    abstract fun createSingle(params: Params): io.reactivex.Flowable<T>

    /**
     * Subscribes to the single from createSingle and returns the subscription handle to the
     * caller.
     */
    fun execute(
        params: Params,
        onSuccess: (T) -> Unit,
        onFailure: (Throwable) -> Unit = SingleDefaultErrorHandler,
        disposeAfter: Boolean = false
    ): io.reactivex.disposables.Disposable {
        // filled after subscribing so the callbacks can dispose the subscription
        val disposableHolder = j0_2<io.reactivex.disposables.Disposable>()
        // Operators run in order: x sets where work happens, s sets where results arrive.
        val single = createSingle(params)
            .x(io.reactivex.schedulers.Schedulers.c)
            .s(io.reactivex.android.schedulers.AndroidSchedulers.a())
        val subscriber = km.c_2<T>(
            e_2<T> {
                onSuccess.invoke(it)
                // With disposeAfter, the subscription disposes itself after delivering one result.
                if (disposeAfter) {
                    disposableHolder.n?.k()
                }
            },
            e_2<Throwable> { throwable: Throwable ->
                onFailure.invoke(throwable)
                if (disposeAfter) {
                    disposableHolder.n?.k()
                }
            }
        )
        // The holder is filled only after subscribing, so a result delivered synchronously finds
        // it empty and skips disposal.
        single.v(subscriber)
        disposableHolder.n = subscriber
        return subscriber
    }
}
