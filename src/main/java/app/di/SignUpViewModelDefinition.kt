/*
 * Builds SignUpCodeViewModel from fourteen Koin lookups. The first argument is positional and must
 * stay first, because Kotlin places it by position ahead of the named ones. The remaining thirteen
 * are named, so their order among themselves is free. Every value is resolved from the scope by
 * the type of the parameter it fills.
 */
package app.di

import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SignUpViewModelDefinition : Function2<Scope, ParametersHolder, SignUpCodeViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SignUpCodeViewModel = SignUpCodeViewModel(
        scope.get(),
        validateUseCase = scope.get(),
        validateTrialUseCase = scope.get(),
        loginNavigation = scope.get(),
        loginValidator = scope.get(),
        deviceTokenUseCase = scope.get(),
        device = scope.get(),
        purchaseHistoryUseCase = scope.get(),
        eventsRepository = scope.get(),
        purchaseBackendRepository = scope.get(),
        purchaseUseCase = scope.get(),
        trialPurchaseUseCase = scope.get(),
        eventsHandler = scope.get(),
        signInUseCase = scope.get()
    )

}
