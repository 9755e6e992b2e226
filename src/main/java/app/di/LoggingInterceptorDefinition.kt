package app.di

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The client of the speed test's server lookup, with the shared logging interceptor.
 */
val LoggingInterceptorDefinition: Scope.(ParametersHolder) -> OkHttpClient = {
    val logging = get<HttpLoggingInterceptor>()
    createClient { builder -> builder.addInterceptor(logging) }
}
