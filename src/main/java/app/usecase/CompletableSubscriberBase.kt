/*
 * Runs a Completable that a subclass builds, subscribing on IoScheduler and delivering results on
 * MainScheduler. The caller's onComplete and onError are wrapped so that each can dispose the
 * subscription after it runs. Both wrappers share a Ref holder that gets the observer only after
 * subscribe returns. They read the holder when they fire, so disposal targets the same object this
 * method returns.
 */
package app.usecase

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import schedulers.MainScheduler
import io.reactivex.internal.observers.CallbackCompletableObserver
import schedulers.IoScheduler

public abstract class CompletableSubscriberBase() {
    internal object NoOpCompleteCallback : Function0<Unit> {
        override fun invoke() {

        }
    }
    internal object NoOpCompletableErrorConsumer : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {

        }
    }
    public fun subscribeWithDefaults(
            onComplete: Function0<Unit> = NoOpCompleteCallback,
            onError: Function1<Throwable, Unit> = NoOpCompletableErrorConsumer,
            disposeAfter: Boolean = false
    ): Disposable {
        // Both wrappers read this holder. It is null until the observer is stored below, so a
        // callback that fires before then skips disposal because of the safe call.
        val disposable: Ref.ObjectRef<Disposable?> = Ref.ObjectRef<Disposable?>()
        val completable: Completable = this.createCompletable()
        val subscribeOn: Completable = completable.subscribeOn(IoScheduler.scheduler)
        val observeOn: Completable = subscribeOn.observeOn(MainScheduler.get())
        val onCompleteAction: DisposeAfterCompleteTask = DisposeAfterCompleteTask(onComplete = onComplete, disposeOnComplete = disposeAfter, disposable = disposable)
        val errorsTask: ErrorDispose = ErrorDispose(onError, disposeAfter, disposable)
        val callbackcompletable: CallbackConsumer = CallbackConsumer(callback = errorsTask)
        // Errors reach the caller through CallbackConsumer wrapping the ErrorDispose instance, and
        // completion goes through DisposeAfterCompleteTask.
        val callbackCompletableObserver: CallbackCompletableObserver = CallbackCompletableObserver(callbackcompletable, onCompleteAction)
        observeOn.subscribe(callbackCompletableObserver)
        // Stored after subscribe because the observer must exist before the wrappers can reference
        // it.
        disposable.element = callbackCompletableObserver
        return callbackCompletableObserver
    }
    public abstract fun createCompletable(): Completable
}
