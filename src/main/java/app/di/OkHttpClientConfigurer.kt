/*
 * Builder configurer that sets two-second connect, read and write timeouts and adds the given
 * logging interceptor.
 */
package app.di

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class OkHttpClientConfigurer(private val loggingInterceptor: HttpLoggingInterceptor) : Function1<OkHttpClient.Builder, Unit> {
	override fun invoke(builder: OkHttpClient.Builder) {
		builder.connectTimeout(2, TimeUnit.SECONDS)
		builder.readTimeout(2, TimeUnit.SECONDS)
		builder.writeTimeout(2, TimeUnit.SECONDS)
		// Interceptors are appended, so applying this twice to one builder adds the interceptor
		// twice.
		builder.addInterceptor(loggingInterceptor)
	}
}
