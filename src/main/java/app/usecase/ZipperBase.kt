/*
 * Subclasses write proceed, and createCompletable hands its Single over unchanged for the base's
 * execution path to run.
 */
package app.usecase

import io.reactivex.Single

/**
 * A use case whose Single is built by proceed; execute runs it as CompletableUseCase does.
 */
abstract class ZipperBase<in Params, T> : CompletableUseCase<Params, T>() {

    abstract fun proceed(params: Params): Single<T>

    override fun createCompletable(params: Params): Single<T> = proceed(params)
}
