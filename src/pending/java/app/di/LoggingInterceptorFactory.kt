package app.di

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Wraps the resolved HttpLoggingInterceptor in a configurer and returns the client that HttpModule
 * creates from it.
 */
internal object LoggingInterceptorFactory : Function2<lr.a_2, ir.a_2, Any> {
    override fun invoke(_this: lr.a_2, it: ir.a_2): Any {
        val logger = _this.a<HttpLoggingInterceptor>(HttpLoggingInterceptor::class, null, null)
        return HttpModule.createClient(OkHttpClientConfigurer(logger))
    }
}
