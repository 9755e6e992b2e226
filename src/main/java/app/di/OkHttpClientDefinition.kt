/*
 * Koin definition that builds an OkHttpClient from the scope's AuthInterceptor and
 * HttpLoggingInterceptor. It wraps both in NetworkClientSetup and hands that to createClient,
 * which fixes their order. A new client is built on each invocation.
 */
package app.di

import app.auth.AuthInterceptor
import app.task.AppUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds the shared OkHttpClient from the auth and logging interceptors.
 */
object OkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    /**
     * How often this runs, and whether callers share the client, depends on how the definition is
     * registered.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): OkHttpClient {
        // Resolved through AppUtils.executeRequest and cast; resolution fails if no
        // AuthInterceptor is registered.
        val authInterceptor: AuthInterceptor = AppUtils.executeRequest(p1, "\$this\$single", p2, "it", AuthInterceptor::class.java, null, null) as AuthInterceptor
        // Resolved directly from the scope with no qualifier or parameters; Koin throws if no
        // HttpLoggingInterceptor is registered.
        val logging: HttpLoggingInterceptor = p1.get(HttpLoggingInterceptor::class, null, null)
        return run {
            // Client construction is left to HttpModule.createClient; only the two interceptors
            // are passed in.
            createClient(
                NetworkClientSetup(logging = logging, authInterceptor = authInterceptor)
            )
        }
    }
}
