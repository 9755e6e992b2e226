package app.usecase

import java.util.Objects
import kotlin.jvm.internal.Ref.ObjectRef
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver

/***
 * A base class representing a use case
 * that runs on the background thread
 * and subscribes to the result on the main thread.
 */
abstract class ObservableUseCase<in Params, T> {

    abstract fun createObservable(params: Params): io.reactivex.Maybe<T>

    /**
     * Subscribes through a wrapping observer on the scheduler and returns the subscription handle.
     */
    fun execute(
        params: Params,
        onSuccess: (T) -> Unit = ObservableDefaultSuccessHandler,
        onError: (Throwable) -> Unit = ObservableDefaultErrorHandler,
        disposeAfter: Boolean = false
    ): io.reactivex.disposables.Disposable {

        // filled after subscribing so the callbacks can dispose the subscription
        val dispopsableHolder = ObjectRef<io.reactivex.disposables.Disposable>()
        val source = createObservable(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        val ret = MaybeCallbackObserver<T>(
            Consumer<T> {
                onSuccess.invoke(it)
                if (disposeAfter) {
                    dispopsableHolder.element?.dispose()
                }
            },
            Consumer<Throwable> { throwable: Throwable ->
                onError.invoke(throwable)
                if (disposeAfter) {
                    dispopsableHolder.element?.dispose()
                }
            },
            Functions.EMPTY_ACTION
        )
        // ret was just constructed, so this check never throws here.
        Objects.requireNonNull(ret, "observer is null")
        // results are delivered on the scheduler through the wrapping observer
        try {
            // Subscribing with the wrapper rather than ret directly makes callbacks arrive on the
            // scheduler.
            source.observeOn(scheduler).subscribe(ret)
        } catch (e: NullPointerException) {
            // NullPointerException is rethrown unchanged so it is not wrapped twice.
            throw e
        } catch (e: Throwable) {
            // Any other failure is passed to Exceptions.throwIfFatal, then rethrown as a NullPointerException
            // with the original as cause.
            Exceptions.throwIfFatal(e)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(e)
            throw npe
        }
        // Filled only after subscribe returns; an earlier callback sees an empty holder and skips
        // disposal.
        dispopsableHolder.element = ret
        return ret
    }
}
