package app.usecase

import mn.j0_2
import xl.e_2

abstract class NoParamUseCase<T> {
    abstract fun createSingle(): sl.d_2<T>

    /**
     * Same flow as SingleUseCase, but without params and with ErrorDispose handling failures.
     */
    fun execute(
        onSuccess: (T) -> Unit = NoParamDefaultSuccessHandler,
        onFailure: (Throwable) -> Unit = NoParamDefaultErrorHandler,
        disposeAfter: Boolean = false
    ): ul.c_2 {

        // filled after subscribing so the callbacks can dispose the subscription
        val dispopsableHolder = j0_2<ul.c_2>()
        // x and s are applied in this order before subscribing.
        val single = createSingle()
            .x(qm.a_2.c)
            .s(tl.a_2.a())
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
