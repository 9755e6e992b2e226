/*
 * Runs a Single that a subclass creates, subscribing on IoScheduler and observing on
 * MainScheduler, then hands the result to onSuccess or onError. The success function is wrapped in
 * DisposeAfterNextSingle and then in SwitchingFunctionConsumer. The error function is wrapped in
 * DisposeAfterErrorSingle and then in FunctionConsumer. Both wrappers share a Ref holder that
 * receives the ConsumerSingleObserver after subscribe, so either callback can dispose it when
 * disposeAfter is true.
 */
package app.usecase

import app.vpn.SwitchingFunctionConsumer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import schedulers.MainScheduler
import io.reactivex.internal.observers.ConsumerSingleObserver
import schedulers.IoScheduler

public abstract class SingleSubscriberBase<T : Any?>() {
    internal object NoOpSuccessAction : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {

        }
    }
    internal object NoOpSingleErrorConsumer : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {

        }
    }
    /**
     * NoOpSuccessAction takes Any?. Because Function1's parameter is contravariant, it is accepted
     * as Function1<T, Unit> for every T.
     */
    public fun subscribeWithDefaults(
            onSuccess: Function1<T, Unit> = NoOpSuccessAction,
            onError: Function1<Throwable, Unit> = NoOpSingleErrorConsumer,
            disposeAfter: Boolean = false
    ): Disposable {
        // Null until the observer is stored after subscribe. A callback that runs earlier does not
        // dispose anything.
        val disposableHolder: Ref.ObjectRef<Disposable?> = Ref.ObjectRef<Disposable?>()
        val single: Single<T> = this.createSingle()
        val subscribeOn: Single<T> = single.subscribeOn(IoScheduler.scheduler)
        val observeOn: Single<T> = subscribeOn.observeOn(MainScheduler.get())
        val onSuccessHandler: DisposeAfterNextSingle<T> = DisposeAfterNextSingle<T>(function = onSuccess, disposeAfter = disposeAfter, disposables = disposableHolder)
        val successConsumer: SwitchingFunctionConsumer<T> = SwitchingFunctionConsumer(onSuccessHandler, 1)
        val errorsAction: DisposeAfterErrorSingle = DisposeAfterErrorSingle(function = onError, disposeAfter = disposeAfter, disposableHolder = disposableHolder)
        val errorConsumer: FunctionConsumer = FunctionConsumer(errorsAction)
        // The success and error paths use different adapter types, but both end in wrappers that
        // share the same holder.
        val callbackSingleObserver: ConsumerSingleObserver<T> = ConsumerSingleObserver<T>(successConsumer, errorConsumer)
        observeOn.subscribe(callbackSingleObserver)
        // The value stored here is also the value returned, so caller disposal and wrapper
        // disposal act on one object.
        disposableHolder.element = callbackSingleObserver
        return callbackSingleObserver
    }
    public abstract fun createSingle(): Single<T>
}
