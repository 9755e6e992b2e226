package app.di

import android.content.Context
import app.auth.TrafficStatsExecutor
import app.prefs.AppState
import java.net.URI
import java.net.URISyntaxException

/**
 * Builds the channel to the backend of the environment chosen in AppState (its host and port;
 * plaintext where the environment asks for it).
 */
internal object ChannelHostBuilder : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, io.grpc.ManagedChannel> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): io.grpc.ManagedChannel {
        val appState = _this.get<AppState>(AppState::class, null, null)
        val context = _this.get<Context>(Context::class, null, null)
        val trafficStatsExecutor = _this.get<TrafficStatsExecutor>(TrafficStatsExecutor::class, null, null)

        val env = appState.getEnv()
        var host = env.host
        // Builds the "host:port" authority; URI validates the host
        try {
            // For a host "example.org" the authority becomes "example.org:443"; a malformed host
            // throws here.
            host = URI(null, null, host, env.port, null, null, null).authority
        } catch (e: URISyntaxException) {
            // The bad host is rethrown as IllegalArgumentException, keeping the URISyntaxException
            // as cause.
            throw IllegalArgumentException("Invalid host or port: $host ${env.port}", e)
        }
        // The builder gets the context and the traffic stats executor before the final build call.
        return io.grpc.android.AndroidChannelBuilder.forTarget(host).run {
            this.context(context)
            executor(trafficStatsExecutor)
            if (env.plaintext) usePlaintext()
            build()
        }
    }
}
