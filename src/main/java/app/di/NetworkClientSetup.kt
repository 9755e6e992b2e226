/*
 * Applies the two interceptors to an OkHttpClient.Builder passed in by the caller; it only changes
 * the builder and returns nothing.
 */
package app.di

import app.auth.AuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Configures the main HTTP client: the auth interceptor first, so the logging interceptor sees
 * the headers it adds.
 */
internal class NetworkClientSetup(
    private val logging: HttpLoggingInterceptor,
    private val authInterceptor: AuthInterceptor,
) : Function1<OkHttpClient.Builder, Unit> {
    override fun invoke(builder: OkHttpClient.Builder) {
        // OkHttp runs interceptors in the order added, so swapping these lines would log requests
        // before auth headers exist.
        builder.addInterceptor(authInterceptor)
        builder.addInterceptor(logging)
    }
}
