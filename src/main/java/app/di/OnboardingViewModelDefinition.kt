/*
 * Koin definition that assembles OnboardingViewModel from the scope's profile id source, profile
 * sync action, checkout use case, deep link launcher and event relay.
 */
package app.di

import app.connection.CheckoutUseCase
import app.connection.DeepLinkLauncher
import app.connection.ProfileIdSource
import app.connection.ProfileSyncAction
import app.core.EventRelay
import com.dorbevan.clearvpn.android.presentation.onboarding.OnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OnboardingViewModelDefinition : Function2<Scope, ParametersHolder, OnboardingViewModel> {


	override fun invoke(p1: Scope, p2: ParametersHolder): OnboardingViewModel {
		// All five dependencies are resolved when Koin invokes this, so a missing binding fails
		// when the view model is created rather than at a later call.
		return OnboardingViewModel(p1.get<ProfileIdSource>(), p1.get<ProfileSyncAction>(), p1.get<CheckoutUseCase>(), p1.get<DeepLinkLauncher>(), p1.get<EventRelay>())
	}

}
