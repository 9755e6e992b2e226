/*
 * Assembles a WelcomeViewModel from five dependencies: a DeepLinkLauncher obtained through
 * AppUtils.executeRequest and cast, three resolved with Scope.get into locals, and a
 * MarketingParamsUseCase resolved inline during argument evaluation.
 */
package app.di

import app.connection.CheckoutUseCase
import app.connection.DeepLinkLauncher
import app.connection.ExistingAccountCheckUseCase
import app.connection.MarketingParamsUseCase
import app.core.EventRelay
import app.task.AppUtils
import com.dorbevan.clearvpn.android.presentation.welcome.WelcomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelDefinitionX8 : Function2<Scope, ParametersHolder, WelcomeViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WelcomeViewModel {
        val deepLinkLauncher: DeepLinkLauncher = AppUtils.executeRequest(p1, "\$this\$viewModel", p2, "it", DeepLinkLauncher::class.java, null, null) as DeepLinkLauncher
        val checkoutUseCase: CheckoutUseCase = p1.get(CheckoutUseCase::class, null, null)
        val eventRelay: EventRelay = p1.get(EventRelay::class, null, null)
        val existingAccountCheckUseCase: ExistingAccountCheckUseCase = p1.get(ExistingAccountCheckUseCase::class, null, null)
        // ExistingAccountCheckUseCase fills signInOrCreateGuestAccountUseCase, CheckoutUseCase
        // fills checkUserFlowUseCase and MarketingParamsUseCase fills prepareCompanyUrlUseCase, so
        // the parameter names here do not match the resolved types.
        return WelcomeViewModel(
            signInOrCreateGuestAccountUseCase = existingAccountCheckUseCase,
            checkUserFlowUseCase = checkoutUseCase,
            checkDeepLinkFacadeUseCase = deepLinkLauncher,
            prepareCompanyUrlUseCase = p1.get(MarketingParamsUseCase::class, null, null),
            analyticsPipe = eventRelay
        )
    }
}
