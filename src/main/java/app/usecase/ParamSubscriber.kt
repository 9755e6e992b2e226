/*
 * Runs a Completable that a subclass builds from caller-supplied params, subscribing on
 * IoScheduler and observing on MainScheduler. The onComplete and onError callbacks are wrapped so
 * they can dispose the subscription after running when disposeAfter is true. The error wrapper is
 * further passed through SwitchingFunctionConsumer before CallbackCompletableObserver uses it as
 * its error Consumer. The observer goes into the shared holder only after subscribe, and it is
 * also the returned Disposable.
 */
package app.usecase

import app.vpn.SwitchingFunctionConsumer
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import schedulers.MainScheduler
import io.reactivex.internal.observers.CallbackCompletableObserver
import schedulers.IoScheduler

public abstract class ParamSubscriber<Params : Any?>() {
    internal object NoOpCompleteAction : Function0<Unit> {
        override fun invoke() {

        }
    }
    internal object NoOpErrorConsumer : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {

        }
    }
    /**
     * With disposeAfter left false, the holder is filled but never used for disposal, so the
     * caller owns the returned Disposable.
     */
    public fun subscribeWithDefaults(
            params: Params,
            onComplete: Function0<Unit> = NoOpCompleteAction,
            onError: Function1<Throwable, Unit> = NoOpErrorConsumer,
            disposeAfter: Boolean = false
    ): Disposable {
        // Shared by the complete and error wrappers. It stays null until the observer is stored
        // after subscribe.
        val disposableHolder: Ref.ObjectRef<Disposable?> = Ref.ObjectRef<Disposable?>()
        val obs: Completable = this.createObservable(params = params)
        val ioScheduler: Scheduler = IoScheduler.scheduler
        val subscribedOn: Completable = obs.subscribeOn(ioScheduler)
        val mainScheduler: Scheduler = MainScheduler.get()
        val onCompleteAction: DisposeAfterCompleteRunnable = DisposeAfterCompleteRunnable(onComplete = onComplete, disposeOnComplete = disposeAfter, disposable = disposableHolder)
        val errorCallback: DisposeAfterErrorCallback = DisposeAfterErrorCallback(function = onError, disposeAfter = disposeAfter, disposableHolder = disposableHolder)
        // The error path goes through this consumer rather than straight from errorCallback.
        val errorConsumer: SwitchingFunctionConsumer<Throwable> = SwitchingFunctionConsumer(errorCallback, 1)
        val observer: CallbackCompletableObserver = CallbackCompletableObserver(errorConsumer, onCompleteAction)
        subscribedOn.observeOn(mainScheduler).subscribe(observer)
        // Set only after subscribe so that both wrappers dispose this exact observer.
        disposableHolder.element = observer
        return observer
    }
    public abstract fun createObservable(params: Params): Completable
}
