package app.usecase

import kotlin.jvm.internal.Ref as j0_2
import io.reactivex.functions.Consumer as e_2

abstract class NoParamUseCase<T> {
    abstract fun createSingle(): io.reactivex.Flowable<T>

    /**
     * Same flow as SingleUseCase, but without params and with ErrorDispose handling failures.
     */
    fun execute(
        onSuccess: (T) -> Unit = NoParamDefaultSuccessHandler,
        onFailure: (Throwable) -> Unit = NoParamDefaultErrorHandler,
        disposeAfter: Boolean = false
    ): io.reactivex.disposables.Disposable {

        // filled after subscribing so the callbacks can dispose the subscription
        val dispopsableHolder = j0_2<io.reactivex.disposables.Disposable>()
        // x and s are applied in this order before subscribing.
        val single = createSingle()
            .x(io.reactivex.schedulers.Schedulers.c)
            .s(io.reactivex.android.schedulers.AndroidSchedulers.a())
        val ret = km.c_2<T>(
            e_2<T> {
                onSuccess.invoke(it)
                if (disposeAfter) {
                    dispopsableHolder.n?.k()
                }
            },
            e_2<Throwable>(ErrorDispose(onFailure, disposeAfter, dispopsableHolder))
        )
        single.v(ret)
        // Set after subscribing, so callbacks that fire earlier cannot dispose through the holder.
        dispopsableHolder.n = ret
        return ret
    }
}
