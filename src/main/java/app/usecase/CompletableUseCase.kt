package app.usecase

import java.util.Objects
import kotlin.jvm.internal.Ref.ObjectRef
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

/***
 * A base class representing a use case
 * that runs on the background thread
 * and subscribes to the result on the main thread.
 */
abstract class CompletableUseCase<in Params, T> {

    /**
     * Subclasses supply the source; execute adds threading and disposal.
     */
    abstract fun createCompletable(params: Params): io.reactivex.Single<T>

    /***
     * Initiates execution of this use case.
     */
    fun execute(
        params: Params,
        onSuccess: (T) -> Unit = CompletableDefaultSuccessHandler,
        onError: (Throwable) -> Unit = CompletableDefaultErrorHandler,
        disposeAfter: Boolean = false
    ): io.reactivex.disposables.Disposable {

        // filled after subscribing so the callbacks can dispose the subscription
        val disposableHolder = ObjectRef<io.reactivex.disposables.Disposable>()
        val source = createCompletable(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        // Failures go through ErrorDispose, which applies the same disposeAfter rule as the
        // success path.
        val ret = ConsumerSingleObserver<T>(
            Consumer<T> {
                onSuccess.invoke(it)
                if (disposeAfter) {
                    disposableHolder.element?.dispose()
                }
            },
            Consumer<Throwable>(ErrorDispose(onError, disposeAfter, disposableHolder))
        )
        Objects.requireNonNull(ret, "observer is null")
        // results are delivered on the scheduler through the wrapping observer
        try {
            source.observeOn(scheduler).subscribe(ret)
        } catch (e: NullPointerException) {
            // NullPointerException is rethrown as is; other throwables are wrapped so callers see
            // a NullPointerException.
            throw e
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(e)
            throw npe
        }
        // Holder set last; only callbacks arriving after this point can dispose.
        disposableHolder.element = ret
        return ret
    }
}
