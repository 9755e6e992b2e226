package app.di

import app.auth.IpInfoSource
import app.auth.NetworkProfiler
import app.core.EventRelay
import app.prefs.AppState
import app.vpn.ServerInfoSync
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for ServerInfoSync; order is NetworkProfiler, IpInfoSource, AppState, EventRelay,
 * matching the constructor.
 */
internal object ServerInfoSyncDefinition : Function2<Scope, ParametersHolder, ServerInfoSync> {

	override fun invoke(p1: Scope, p2: ParametersHolder): ServerInfoSync {
		return ServerInfoSync(p1.get<NetworkProfiler>(), p1.get<IpInfoSource>(), p1.get<AppState>(), p1.get<EventRelay>())
	}

}

/** The geo-IP lookup, bound as the ProxyStore the location use cases take (as PendingHttpModule binds it). */
val serverInfoModule = org.koin.dsl.module { single<app.vpn.ProxyStore>(definition = ServerInfoSyncDefinition) }
