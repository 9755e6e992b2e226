/*
 * Koin definition that builds a SpeedTestRunner from an OkHttpClient, NearestServerApi,
 * SpeedtestCallbacks and Gson, in that order.
 */
package app.di

import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import speedtest.NearestServerApi
import speedtest.SpeedTestRunner
import speedtest.SpeedtestCallbacks

/**
 * OkHttpClient and Gson use named qualifiers, so they resolve to dedicated bindings rather than
 * the default ones; each qualifier string must match its registration exactly.
 */
val SpeedTestClientDefinition: Scope.(ParametersHolder) -> SpeedTestRunner = {
    SpeedTestRunner(
        get<OkHttpClient>(
            OkHttpClient::class,
            named("okhttp_client_speed_test_socket"),
            null
        ),
        get<NearestServerApi>(
            NearestServerApi::class,
            null,
            null
        ),
        get<SpeedtestCallbacks>(
            SpeedtestCallbacks::class,
            null,
            null
        ),
        get<Gson>(
            Gson::class,
            named("gson_speed_test"),
            null
        )
    )
}
