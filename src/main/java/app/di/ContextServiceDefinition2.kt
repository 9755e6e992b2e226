/*
 * Koin definition that produces an IkevConfigBuilder from the scope's AppState, Android Context
 * and PasswordStore.
 */
package app.di

import android.content.Context
import app.prefs.AppState
import app.vpn.IkevConfigBuilder
import app.vpn.PasswordStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ContextServiceDefinition2 : Function2<Scope, ParametersHolder, IkevConfigBuilder> {


	override fun invoke(p1: Scope, p2: ParametersHolder): IkevConfigBuilder {
		val appState = p1.get<AppState>()
		val context = p1.get<Context>()
		val passwordStore = p1.get<PasswordStore>()
		// The constructor takes context, appState, passwordStore in that order, which differs from
		// the order the values are resolved in above.
		return IkevConfigBuilder(context, appState, passwordStore)
	}

}
