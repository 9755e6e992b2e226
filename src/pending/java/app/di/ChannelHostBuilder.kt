package app.di

import android.content.Context
import app.auth.TrafficStatsExecutor
import app.prefs.AppState
import java.net.URI
import java.net.URISyntaxException

/**
 * Builds the channel value from the host stored in AppState, always on port 443.
 */
internal object ChannelHostBuilder : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, io.grpc.ManagedChannel> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): io.grpc.ManagedChannel {
        val appState = _this.a<AppState>(AppState::class, null, null)
        val context = _this.a<Context>(Context::class, null, null)
        val trafficStatsExecutor = _this.a<TrafficStatsExecutor>(TrafficStatsExecutor::class, null, null)

        var host = appState.secret
        // Builds the "host:443" authority; URI validates the host
        try {
            // For a host "example.org" the authority becomes "example.org:443"; a malformed host
            // throws here.
            host = URI(null, null, host, 443, null, null, null).authority
        } catch (e: URISyntaxException) {
            // The bad host is rethrown as IllegalArgumentException, keeping the URISyntaxException
            // as cause.
            throw IllegalArgumentException("Invalid host or port: $host 443", e)
        }
        // The builder gets the context and the traffic stats executor before the final build call.
        return io.grpc.android.AndroidChannelBuilder(host).run {
            this.b = context
            a.b(trafficStatsExecutor)
            a()
        }
    }
}
