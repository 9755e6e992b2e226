/*
 * Shares the API client and the current disposable, which starts empty, with the handlers that
 * dispose it.
 */
package app.api

class DeepLinkDelegate(
    val deepLinkService: ApiClient
) {
    var disposable: io.reactivex.disposables.Disposable = io.reactivex.internal.disposables.EmptyDisposable.INSTANCE
}
