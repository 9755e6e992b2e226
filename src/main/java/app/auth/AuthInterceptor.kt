/*
 * Adds a User-Agent header to each request that passes through. The header holds a fixed client
 * name, the cached device model and the Android release.
 */
package app.auth

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import app.prefs.AppState

class AuthInterceptor(private val cache: AppState) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val builder = chain.request().newBuilder()
    builder.addHeader("User-Agent", "ClearVPN/3.3.2 (${cache.getDeviceModel()}; Android ${Build.VERSION.RELEASE})")
    return chain.proceed(builder.build())
  }
}
