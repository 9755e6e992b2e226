package app.api

class DeepLinkDelegate(
    val deepLinkService: ApiClient
) {
    var disposable: io.reactivex.disposables.Disposable = yl.c_2.INSTANCE
}
