package app.usecase

import app.auth.FunctionAdapter2
import core.Single
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import mainthread.MainScheduler
import observers.CallbackSingleObserver
import schedulers.IoScheduler

/**
 * Subclasses supply a Single; it is subscribed on IO and its result is delivered on the main
 * thread.
 */
public abstract class SingleSubscriberBase<T : Any?>() {
    /**
     * Default no-op handlers, so callers may omit onSuccess or onFailure.
     */
    internal object NoOpSuccessAction : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {

        }
    }
    internal object NoOpSingleErrorConsumer : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {

        }
    }
    public fun subscribeWithDefaults(
            onSuccess: Function1<T, Unit> = NoOpSuccessAction,
            onFailure: Function1<Throwable, Unit> = NoOpSingleErrorConsumer,
            disposeAfter: Boolean = false
    ): Disposable {
        // Обработчики всегда получают false, disposeAfter не учитывается
        val disposableHolder: Ref.ObjectRef<Disposable?> = Ref.ObjectRef<Disposable?>()
        val single: Single<T> = this.createSingle()
        val subscribeOn: Single<T> = single.subscribeOn(IoScheduler.IO)
        val observeOn: Single<T> = subscribeOn.observeOn(MainScheduler.get())
        val onSuccessHandler: DisposeAfterNextSingle<T> = DisposeAfterNextSingle<T>(function = onSuccess, disposeAfter = false, disposables = disposableHolder)
        // The success handler is adapted to the Consumer type the observer expects.
        val successConsumer: FunctionAdapter2 = FunctionAdapter2(onSuccessHandler, 1)
        val errorsAction: DisposeAfterErrorSingle = DisposeAfterErrorSingle(function = onFailure, disposeAfter = false, disposableHolder = disposableHolder)
        val errorConsumer: FunctionConsumer = FunctionConsumer(errorsAction)
        // The success and error consumers are both bound to the one observer that is returned as
        // the Disposable.
        val callbackSingleObserver: CallbackSingleObserver<T> = CallbackSingleObserver<T>(successConsumer, errorConsumer)
        // The holder is set only after subscribing, so it is empty if the Single emits
        // synchronously.
        observeOn.subscribe(callbackSingleObserver)
        disposableHolder.element = callbackSingleObserver
        return callbackSingleObserver
    }
    public abstract fun createSingle(): Single<T>
}
