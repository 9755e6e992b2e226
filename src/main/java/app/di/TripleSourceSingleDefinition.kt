/*
 * Builds ConnectionAnalyticsReporter from an analytics API, an analytics pipe and a network
 * profiler, each resolved by type from the Koin scope.
 */
package app.di

import app.vpn.ConnectionAnalyticsReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TripleSourceSingleDefinition: Scope.(ParametersHolder) -> ConnectionAnalyticsReporter = {
    ConnectionAnalyticsReporter(
        appAnalyticsApi = get(),
        analyticsPipe = get(),
        networkProfiler = get()
    )
}
