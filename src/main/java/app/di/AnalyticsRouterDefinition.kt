/*
 * Koin definition that assembles an AnalyticsRouter from ten bindings in the calling scope:
 * trackers, identity and logging helpers, the service repository, the event relay, app state and
 * the network profiler.
 */
package app.di

import app.analytics.AnalyticsRouter
import app.analytics.EventTracker
import app.analytics.IdentityUpdater
import app.analytics.Logger2
import app.analytics.SdkTracker
import app.analytics.Tracker
import app.analytics.UserAnalytics
import app.auth.NetworkProfiler
import app.core.EventRelay
import app.prefs.AppState
import app.vpn.ServiceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AnalyticsRouterDefinition : Function2<Scope, ParametersHolder, AnalyticsRouter> {


	override fun invoke(p1: Scope, p2: ParametersHolder): AnalyticsRouter {
		// Each get throws if its type has no binding in this scope, so a single missing dependency
		// stops the router from being built.
		val tracker = p1.get<Tracker>()
		val userAnalytics = p1.get<UserAnalytics>()
		val eventTracker = p1.get<EventTracker>()
		val identityUpdater = p1.get<IdentityUpdater>()
		val sdkTracker = p1.get<SdkTracker>()
		val logger = p1.get<Logger2>()
		val serviceRepository = p1.get<ServiceRepository>()
		val eventRelay = p1.get<EventRelay>()
		val networkProfiler = p1.get<NetworkProfiler>()
		val appState = p1.get<AppState>()
		// Arguments are positional and follow the constructor's order, not the resolution order
		// above: userAnalytics comes before tracker, and appState before networkProfiler.
		return AnalyticsRouter(userAnalytics, tracker, eventTracker, sdkTracker, identityUpdater, logger, serviceRepository, eventRelay, appState, networkProfiler)
	}

}
