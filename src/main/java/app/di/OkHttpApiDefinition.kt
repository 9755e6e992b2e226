/*
 * Koin definition producing ActionsApi. It takes an OkHttpClient, sets the base URL and Gson
 * conversion on a new Retrofit builder, builds it, and creates the interface implementation. Each
 * invocation builds a new Retrofit.
 */
package app.di

import app.auth.ActionsApi
import app.task.AppUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Retrofit ActionsApi built on the shared OkHttpClient with the base URL of its setting.
 */
object OkHttpApiDefinition : Function2<Scope, ParametersHolder, ActionsApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ActionsApi {
        // The result is obtained through AppUtils.executeRequest and cast, so a result of another
        // type throws ClassCastException.
        val okHttpClient: OkHttpClient = AppUtils.executeRequest(p1, "\$this\$single", p2, "it", OkHttpClient::class.java, null, null) as OkHttpClient
        return run {
            Retrofit.Builder().run {
                client(okHttpClient)
                // Retrofit requires the base URL to end with a slash, or build() throws.
                baseUrl(ActionsApi.baseUrl)
                // The converter factory decides how request and response bodies are serialized.
                addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(com.google.gson.Gson()))
                // create then returns a proxy whose methods follow ActionsApi's annotations,
                // sending every call through the client set above.
                build()
            }.create(ActionsApi::class.java)
        }
    }
}
