package app.usecase

import java.util.Objects
import kotlin.jvm.internal.Ref as j0_2
import io.reactivex.functions.Consumer as e_2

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
        onFailure: (Throwable) -> Unit = MaybeDefaultErrorHandler,
        disposeAfter: Boolean = false
    ): io.reactivex.disposables.Disposable {

        // filled after subscribing so the callbacks can dispose the subscription
        val disposableHolder = j0_2<io.reactivex.disposables.Disposable>()

        val source = createMaybe()
            .n(io.reactivex.schedulers.Schedulers.c)
        val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.a()
        val ret = em.b_2<T>(
            e_2<T> {
                onSuccess.invoke(it)
                if (disposeAfter) {
                    disposableHolder.n?.k()
                }
            },
            e_2<Throwable> { throwable: Throwable ->
                onFailure.invoke(throwable)
                if (disposeAfter) {
                    disposableHolder.n?.k()
                }
            },
            zl.a_2.c
        )
        Objects.requireNonNull(ret, "observer is null")
        // results are delivered on the scheduler through the wrapping observer
        try {
            // The wrapper moves delivery onto the scheduler before ret's callbacks run.
            source.c(em.q_2<T>(ret, scheduler))
        } catch (e: NullPointerException) {
            // NullPointerException passes through unchanged; anything else is wrapped below.
            throw e
        } catch (e: Throwable) {
            // The original failure goes to d6.k_2.a before being rethrown as a
            // NullPointerException.
            d6.k_2.a(e)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(e)
            throw npe
        }
        // Assigned after subscribing, so disposal from a callback that fired during subscribe is
        // skipped.
        disposableHolder.n = ret
        return ret
    }
}
