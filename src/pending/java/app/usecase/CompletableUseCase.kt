package app.usecase

import java.util.Objects
import kotlin.jvm.internal.Ref as j0_2
import io.reactivex.functions.Consumer as e_2

/***
 * A base class representing a use case
 * that runs on the background thread
 * and subscribes to the result on the main thread.
 */
abstract class CompletableUseCase<T, in Params> {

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
        onFailure: (Throwable) -> Unit = CompletableDefaultErrorHandler,
        disposeAfter: Boolean = false
    ): io.reactivex.disposables.Disposable {

        // filled after subscribing so the callbacks can dispose the subscription
        val disposableHolder = j0_2<io.reactivex.disposables.Disposable>()
        val source = createCompletable(params)
            .q(io.reactivex.schedulers.Schedulers.c)
        val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.a()
        // Failures go through ErrorDispose, which applies the same disposeAfter rule as the
        // success path.
        val ret = bm.e_2<T>(
            e_2<T> {
                onSuccess.invoke(it)
                if (disposeAfter) {
                    disposableHolder.n?.k()
                }
            },
            e_2<Throwable>(ErrorDispose(onFailure, disposeAfter, disposableHolder))
        )
        Objects.requireNonNull(ret, "observer is null")
        // results are delivered on the scheduler through the wrapping observer
        try {
            // The scheduler wrapper here is hm.m_2.a_2, and the subscribe method is a rather than
            // c.
            source.a(hm.m_2.a_2<T>(ret, scheduler))
        } catch (e: NullPointerException) {
            // NullPointerException is rethrown as is; other throwables are wrapped so callers see
            // a NullPointerException.
            throw e
        } catch (e: Throwable) {
            d6.k_2.a(e)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(e)
            throw npe
        }
        // Holder set last; only callbacks arriving after this point can dispose.
        disposableHolder.n = ret
        return ret
    }
}
