/*
 * Koin definition object that fills ServerListSource's constructor by named arguments, each pulled
 * from the scope by class; the parameters passed in are ignored.
 */
package app.di

import app.core.EventRelay
import app.prefs.AppState
import app.vpn.ConnectionAnalyticsReporter
import app.vpn.ServerListSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Single ServerListSource built from AppState, EventRelay and ConnectionAnalyticsReporter.
 */
object ServerListSourceDefinition : Function2<Scope, ParametersHolder, ServerListSource> {
    /**
     * No qualifiers are used, and Koin throws if any of the three types is not registered.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = ServerListSource(
        cache = p1.get(AppState::class, null, null),
        analyticsPipe = p1.get(EventRelay::class, null, null),
        pingChecker = p1.get(ConnectionAnalyticsReporter::class, null, null)
    )
}
