/*
 * Koin definition that builds an OnboardingFlow from the scope's AppState, ignoring the parameters
 * holder passed at injection time.
 */
package app.di

import app.onboarding.OnboardingFlow
import app.prefs.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OnboardingFlowDefinition : Function2<Scope, ParametersHolder, OnboardingFlow> {


	override fun invoke(p1: Scope, p2: ParametersHolder): OnboardingFlow {
		return OnboardingFlow(p1.get<AppState>())
	}

}
