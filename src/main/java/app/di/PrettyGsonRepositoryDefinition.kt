/*
 * Koin definition that builds AccountRepository from an account API, a network profiler, app
 * state, several signal and relay channels, and a named Gson instance.
 */
package app.di

import app.auth.AccountApi
import app.auth.NetworkProfiler
import app.core.EventRelay
import app.core.NavigationRelay
import app.core.RefreshSignals
import app.core.ResetSignals
import app.core.RetrySignals
import app.core.ScreenSignals
import app.core.TextRelay
import com.google.gson.Gson
import app.prefs.AppState
import app.vpn.AccountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Builds AccountRepository with the Gson qualified "gson_pretty", not the default parser.
 */
internal object PrettyGsonRepositoryDefinition : Function2<Scope, ParametersHolder, AccountRepository> {
	override fun invoke(p1: Scope, p2: ParametersHolder): AccountRepository {
		// These ten lookups and the qualified Gson below are all resolved before construction, so
		// any unbound type aborts the definition with Koin's missing-definition error.
		val accountApi = p1.get<AccountApi>()
		val networkProfiler = p1.get<NetworkProfiler>()
		val appState = p1.get<AppState>()
		val navigationRelay = p1.get<NavigationRelay>()
		val resetSignals = p1.get<ResetSignals>()
		val screenSignals = p1.get<ScreenSignals>()
		val retrySignals = p1.get<RetrySignals>()
		val refreshSignals = p1.get<RefreshSignals>()
		val eventRelay = p1.get<EventRelay>()
		val textRelay = p1.get<TextRelay>()
		// Without the qualifier Koin would resolve the unqualified Gson binding, or fail if
		// none exists.
		val jsonParser = p1.get<Gson>(named("gson_pretty"))
		// Arguments are positional and their order differs from the resolution order: appState
		// goes ninth, after textRelay, and eventRelay comes last, after the Gson parser.
		return AccountRepository(
			accountApi,
			networkProfiler,
			navigationRelay,
			resetSignals,
			screenSignals,
			retrySignals,
			refreshSignals,
			textRelay,
			appState,
			jsonParser,
			eventRelay
		)
	}
}
