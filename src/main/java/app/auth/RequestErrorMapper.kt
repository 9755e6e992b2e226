/*
 * An RxJava error function that rethrows a failure without wrapping it.
 */
package app.auth

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * The error step of [requestSingle]: a call's failure reaches subscribers as it came from gRPC
 * (a StatusRuntimeException), so ErrorMatcher can read its status code and description.
 */
class RequestErrorMapper<T> : Function<Throwable, SingleSource<T>> {
    /**
     * It returns a fresh error Single holding the same Throwable; the generic T fits the shape
     * Single.onErrorResumeNext accepts.
     */
    override fun apply(error: Throwable): SingleSource<T> = Single.error(error)
}
