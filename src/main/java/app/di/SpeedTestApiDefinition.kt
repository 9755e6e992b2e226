/*
 * Builds a Retrofit implementation of NearestServerApi. Requests go through the OkHttp client
 * registered under the qualifier okhttp_client_speed_test and are sent against the base URL in
 * SpeedtestConfig.LocateUrl, with JSON converted by Gson.
 */
package app.di

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import speedtest.NearestServerApi

object SpeedTestApiDefinition : Function2<Scope, ParametersHolder, NearestServerApi> {
    /**
     * A new default Gson is created here rather than fetched from the scope. Custom adapters, such
     * as the Measurement deserializer registered in RetrofitConverterDefinition, therefore do not
     * apply to these responses.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): NearestServerApi = Retrofit.Builder()
        .client(
            scope.get(named("okhttp_client_speed_test"))
        )
        .baseUrl(speedtest.SpeedtestConfig.LocateUrl)
        .addConverterFactory(
            GsonConverterFactory.create(
                Gson()
            )
        ).build()
        .create(NearestServerApi::class.java)
}
