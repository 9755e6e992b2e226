/*
 * Defaults are chosen per base type, so an omitted callback falls back to the handler of the
 * matching base: NoParam, Maybe, Observable, Single, Completable, or one of the subscriber bases.
 * Several names here only rename parameters, so callers keep their own wording while reaching one
 * implementation.
 */
package app.usecase

import io.reactivex.disposables.Disposable

/*
 * The other names under which callers run the use cases. Each one hands its callbacks, in
 * order, to the base class's own execute or subscribeWithDefaults.
 */

fun <T> NoParamUseCase<T>.observe(
    onNext: (T) -> Unit = NoParamDefaultSuccessHandler,
    onError: (Throwable) -> Unit = NoParamDefaultErrorHandler
): Disposable = execute(onNext, onError)

/**
 * The same call as observe on NoParamUseCase; only the parameter names differ.
 */
fun <T> NoParamUseCase<T>.subscribe(
    onSuccess: (T) -> Unit = NoParamDefaultSuccessHandler,
    onError: (Throwable) -> Unit = NoParamDefaultErrorHandler
): Disposable = execute(onSuccess, onError)

/**
 * Maybe bases get their own default handlers rather than the NoParam ones.
 */
fun <T> MaybeUseCase<T>.observe(
    onSuccess: (T) -> Unit = MaybeDefaultSuccessHandler,
    onError: (Throwable) -> Unit = MaybeDefaultErrorHandler
): Disposable = execute(onSuccess, onError)

fun <T> MaybeUseCase<T>.subscribe(
    onSuccess: (T) -> Unit = MaybeDefaultSuccessHandler,
    onError: (Throwable) -> Unit = MaybeDefaultErrorHandler
): Disposable = execute(onSuccess, onError)

/**
 * Named arguments map doOnSuccess and doOnError onto the base's onSuccess and onError.
 */
fun <Params, T> ObservableUseCase<Params, T>.execute(
    params: Params,
    doOnSuccess: (T) -> Unit = ObservableDefaultSuccessHandler,
    doOnError: (Throwable) -> Unit = ObservableDefaultErrorHandler
): Disposable = execute(params, onSuccess = doOnSuccess, onError = doOnError)

/**
 * onLoadComplete is the success handler despite its name: it receives each emitted value.
 */
fun <Params, T> ObservableUseCase<Params, T>.subscribe(
    params: Params,
    onLoadComplete: (T) -> Unit = ObservableDefaultSuccessHandler,
    onError: (Throwable) -> Unit = ObservableDefaultErrorHandler
): Disposable = execute(params, onLoadComplete, onError)

/**
 * Here onSuccess is required, and only the error handler has a default.
 */
fun <Params, T> SingleUseCase<Params, T>.executeWith(
    params: Params,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = SingleDefaultErrorHandler
): Disposable = execute(params, onSuccess, onError)

/**
 * Passes only onSuccess by name, so the error side uses whatever default the base's execute
 * declares.
 */
fun <Params, T> SingleUseCase<Params, T>.execute(
    shortcutId: Params,
    useCaseCallback: (T) -> Unit
): Disposable = execute(shortcutId, onSuccess = useCaseCallback)

/**
 * The success callback still receives a value of type T; planInfo is simply the params.
 */
fun <Params, T> CompletableUseCase<Params, T>.executeWith(
    planInfo: Params,
    onSuccess: (T) -> Unit = CompletableDefaultSuccessHandler,
    onError: (Throwable) -> Unit = CompletableDefaultErrorHandler
): Disposable = execute(planInfo, onSuccess, onError)

/**
 * ZipperBase extends CompletableUseCase, so it reuses the Completable default handlers.
 */
fun <Params, T> ZipperBase<Params, T>.executeObserving(
    params: Params,
    doOnSuccess: (T) -> Unit = CompletableDefaultSuccessHandler,
    doOnError: (Throwable) -> Unit = CompletableDefaultErrorHandler
): Disposable = execute(params, doOnSuccess, doOnError)

/**
 * Inside, the call reaches the base's member subscribeWithDefaults, because a member wins over an
 * extension of the same name.
 */
fun <T> SingleSubscriberBase<T>.subscribeWithDefaults(
    doOnSuccess: (T) -> Unit = SingleSubscriberBase.NoOpSuccessAction,
    doOnError: (Throwable) -> Unit = SingleSubscriberBase.NoOpSingleErrorConsumer
): Disposable = subscribeWithDefaults(onSuccess = doOnSuccess, onError = doOnError)

/**
 * subscribeForResult, loadWithDefaults and execute below are further names for the same
 * subscription.
 */
fun <T> SingleSubscriberBase<T>.subscribeForResult(
    onSuccess: (T) -> Unit = SingleSubscriberBase.NoOpSuccessAction,
    onError: (Throwable) -> Unit = SingleSubscriberBase.NoOpSingleErrorConsumer
): Disposable = subscribeWithDefaults(onSuccess, onError)

fun <T> SingleSubscriberBase<T>.loadWithDefaults(
    onTagsLoaded: (T) -> Unit = SingleSubscriberBase.NoOpSuccessAction,
    onError: (Throwable) -> Unit = SingleSubscriberBase.NoOpSingleErrorConsumer
): Disposable = subscribeWithDefaults(onTagsLoaded, onError)

fun <T> SingleSubscriberBase<T>.execute(
    onSuccess: (T) -> Unit = SingleSubscriberBase.NoOpSuccessAction,
    onError: (Throwable) -> Unit = SingleSubscriberBase.NoOpSingleErrorConsumer
): Disposable = subscribeWithDefaults(onSuccess, onError)

/**
 * Completable subscribers take a no-argument success callback, since completion carries no value.
 */
fun CompletableSubscriberBase.subscribeCompletable(
    doOnSuccess: () -> Unit = CompletableSubscriberBase.NoOpCompleteCallback,
    doOnError: (Throwable) -> Unit = CompletableSubscriberBase.NoOpCompletableErrorConsumer
): Disposable = subscribeWithDefaults(doOnSuccess, doOnError)

fun CompletableSubscriberBase.execute(
    onSuccess: () -> Unit = CompletableSubscriberBase.NoOpCompleteCallback,
    onError: (Throwable) -> Unit = CompletableSubscriberBase.NoOpCompletableErrorConsumer
): Disposable = subscribeWithDefaults(onSuccess, onError)

/**
 * Params come first, and the success callback is routed by name to the member's onComplete.
 */
fun <Params> ParamSubscriber<Params>.subscribeWithDefaults(
    params: Params,
    onSuccess: () -> Unit = ParamSubscriber.NoOpCompleteAction,
    onError: (Throwable) -> Unit = ParamSubscriber.NoOpErrorConsumer
): Disposable = subscribeWithDefaults(params, onComplete = onSuccess, onError = onError)

/**
 * execute, subscribeWithParams and executeCompletable are aliases of the call above.
 */
fun <Params> ParamSubscriber<Params>.execute(
    params: Params,
    onSuccess: () -> Unit = ParamSubscriber.NoOpCompleteAction,
    onError: (Throwable) -> Unit = ParamSubscriber.NoOpErrorConsumer
): Disposable = subscribeWithDefaults(params, onSuccess, onError)

fun <Params> ParamSubscriber<Params>.subscribeWithParams(
    params: Params,
    onSuccess: () -> Unit = ParamSubscriber.NoOpCompleteAction,
    onError: (Throwable) -> Unit = ParamSubscriber.NoOpErrorConsumer
): Disposable = subscribeWithDefaults(params, onSuccess, onError)

fun <Params> ParamSubscriber<Params>.executeCompletable(
    params: Params,
    doOnSuccess: () -> Unit = ParamSubscriber.NoOpCompleteAction,
    doOnError: (Throwable) -> Unit = ParamSubscriber.NoOpErrorConsumer
): Disposable = subscribeWithDefaults(params, doOnSuccess, doOnError)
