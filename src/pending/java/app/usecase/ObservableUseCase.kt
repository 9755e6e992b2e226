package app.usecase

import java.util.Objects
import kotlin.jvm.internal.Ref as j0_2
import io.reactivex.functions.Consumer as e_2

/***
 * A base class representing a use case
 * that runs on the background thread
 * and subscribes to the result on the main thread.
 */
abstract class ObservableUseCase<T, in Params> {

    abstract fun createObservable(params: Params): io.reactivex.Maybe<T>

    /**
     * Subscribes through a wrapping observer on the scheduler and returns the subscription handle.
     */
    fun execute(
        params: Params,
        onSuccess: (T) -> Unit = ObservableDefaultSuccessHandler,
        onFailure: (Throwable) -> Unit = ObservableDefaultErrorHandler,
        disposeAfter: Boolean = false
    ): io.reactivex.disposables.Disposable {

        // filled after subscribing so the callbacks can dispose the subscription
        val dispopsableHolder = j0_2<io.reactivex.disposables.Disposable>()
        val source = createObservable(params)
            .n(io.reactivex.schedulers.Schedulers.c)
        val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.a()
        val ret = em.b_2<T>(
            e_2<T> {
                onSuccess.invoke(it)
                if (disposeAfter) {
                    dispopsableHolder.n?.k()
                }
            },
            e_2<Throwable> { throwable: Throwable ->
                onFailure.invoke(throwable)
                if (disposeAfter) {
                    dispopsableHolder.n?.k()
                }
            },
            zl.a_2.c
        )
        // ret was just constructed, so this check never throws here.
        Objects.requireNonNull(ret, "observer is null")
        // results are delivered on the scheduler through the wrapping observer
        try {
            // Subscribing with the wrapper rather than ret directly makes callbacks arrive on the
            // scheduler.
            source.c(em.q_2<T>(ret, scheduler))
        } catch (e: NullPointerException) {
            // NullPointerException is rethrown unchanged so it is not wrapped twice.
            throw e
        } catch (e: Throwable) {
            // Any other failure is passed to d6.k_2.a, then rethrown as a NullPointerException
            // with the original as cause.
            d6.k_2.a(e)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(e)
            throw npe
        }
        // Filled only after subscribe returns; an earlier callback sees an empty holder and skips
        // disposal.
        dispopsableHolder.n = ret
        return ret
    }
}
