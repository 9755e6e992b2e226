/*
 * Koin definition that builds SingboxConfigFactory from the scope's AppState and PasswordStore,
 * two of the bindings the IkevConfigBuilder definition also takes.
 */
package app.di

import app.prefs.AppState
import app.vpn.PasswordStore
import app.vpn.SingboxConfigFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SingboxConfigFactoryDefinition : Function2<Scope, ParametersHolder, SingboxConfigFactory> {


	override fun invoke(p1: Scope, p2: ParametersHolder): SingboxConfigFactory {
		return SingboxConfigFactory(p1.get<AppState>(), p1.get<PasswordStore>())
	}

}
