/*
 * Koin definition for an OkHttpClient: it resolves the HttpLoggingInterceptor and passes it to
 * createClient wrapped in an OkHttpClientConfigurer, ignoring the supplied parameters.
 */
package app.di

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal object LoggingInterceptorFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, OkHttpClient> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): OkHttpClient {
        val logger = _this.get<HttpLoggingInterceptor>(HttpLoggingInterceptor::class, null, null)
        return createClient(OkHttpClientConfigurer(logger))
    }
}
