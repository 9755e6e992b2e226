/*
 * Supplies an OkHttp HttpLoggingInterceptor set to Level.NONE, so any client it is added to logs
 * no request or response details.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptorDefinition2 : Function2<Scope, ParametersHolder, HttpLoggingInterceptor> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = run {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }
}
