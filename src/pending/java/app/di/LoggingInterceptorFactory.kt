package app.di

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Wraps the resolved HttpLoggingInterceptor in a configurer and returns the client that HttpModule
 * creates from it.
 */
internal object LoggingInterceptorFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): Any {
        val logger = _this.a<HttpLoggingInterceptor>(HttpLoggingInterceptor::class, null, null)
        return HttpModule.createClient(OkHttpClientConfigurer(logger))
    }
}
