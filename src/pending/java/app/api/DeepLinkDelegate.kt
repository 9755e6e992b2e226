package app.api

class DeepLinkDelegate(
    val deepLinkService: ApiClient
) {
    var disposable: ul.c_2 = yl.c_2.INSTANCE
}
