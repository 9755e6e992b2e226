package app.usecase

import io.reactivex.disposables.Disposable

/*
 * The call form the screens use, `useCase.execute { value -> ... }`: the one trailing lambda is the
 * success handler (the base's last parameter, disposeAfter, would take it otherwise); failures go to
 * the base's default handler.
 */
fun <T> NoParamUseCase<T>.execute(onSuccess: (T) -> Unit): Disposable = execute(onSuccess, NoParamDefaultErrorHandler)

