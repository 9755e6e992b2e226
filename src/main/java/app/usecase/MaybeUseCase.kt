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
abstract class MaybeUseCase<T> {

    abstract fun createMaybe(): io.reactivex.Maybe<T>

    /**
     * Mirrors ObservableUseCase.execute without params: createMaybe supplies the source and the
     * same disposal rules apply.
     */
    fun execute(
        onSuccess: (T) -> Unit = MaybeDefaultSuccessHandler,
        onError: (Throwable) -> Unit = MaybeDefaultErrorHandler,
        disposeAfter: Boolean = false
    ): io.reactivex.disposables.Disposable {

        // filled after subscribing so the callbacks can dispose the subscription
        val disposableHolder = ObjectRef<io.reactivex.disposables.Disposable>()

        val source = createMaybe()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        val ret = MaybeCallbackObserver<T>(
            Consumer<T> {
                onSuccess.invoke(it)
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
            Functions.EMPTY_ACTION
        )
        Objects.requireNonNull(ret, "observer is null")
        // results are delivered on the scheduler through the wrapping observer
        try {
            // The wrapper moves delivery onto the scheduler before ret's callbacks run.
            source.observeOn(scheduler).subscribe(ret)
        } catch (e: NullPointerException) {
            // NullPointerException passes through unchanged; anything else is wrapped below.
            throw e
        } catch (e: Throwable) {
            // The original failure goes to Exceptions.throwIfFatal before being rethrown as a
            // NullPointerException.
            Exceptions.throwIfFatal(e)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(e)
            throw npe
        }
        // Assigned after subscribing, so disposal from a callback that fired during subscribe is
        // skipped.
        disposableHolder.element = ret
        return ret
    }
}
