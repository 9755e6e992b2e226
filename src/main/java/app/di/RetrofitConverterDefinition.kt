package app.di

import speedtest.result.Measurement
import speedtest.result.MeasurementDeserializer as ClusterFailure
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the Gson with ClusterFailure registered for the type from AdapterTypeToken; other types
 * use Gson's default handling.
 */
object RetrofitConverterDefinition : Function2<Scope, ParametersHolder, Gson> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Gson = GsonBuilder()
        .registerTypeAdapter(
            // Type token describing the type handled by the custom adapter
            AdapterTypeToken().type,
            ClusterFailure
        ).create()
}

/**
 * The type that ClusterFailure deserializes: one ndt7 measurement.
 */
private class AdapterTypeToken : TypeToken<Measurement>()
