/*
 * Koin definition for SignUpEmailViewModel: it resolves thirteen collaborators from the container
 * by type, with no qualifiers and ignoring the passed parameters, then hands them to the
 * constructor by position. Each get runs in the order written, so a dependency's own definition
 * runs at that point whenever it must create an instance. A missing binding fails at its own get,
 * before the view model exists.
 */
package app.di

import app.connection.AccountActionUseCase2
import app.connection.AccountExecuteUseCase
import app.connection.AccountFetchUseCase
import app.connection.AccountFetchUseCase2
import app.connection.CheckoutUseCase
import app.connection.DeepLinkLauncher
import app.connection.LoginValidators
import app.connection.ProfileFetchUseCase
import app.connection.ProfileSettingsValue
import app.connection.ProfileToggleHolder
import app.connection.ProfileToggleUseCase
import app.connection.ProtocolRouteAction
import app.core.EventRelay
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel

internal object SignUpViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SignUpEmailViewModel> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): SignUpEmailViewModel {
        val deepLinkLauncher = _this.get<DeepLinkLauncher>(DeepLinkLauncher::class, null, null)
        val protocolRouteAction = _this.get<ProtocolRouteAction>(ProtocolRouteAction::class, null, null)
        val loginValidators = _this.get<LoginValidators>(LoginValidators::class, null, null)
        val checkoutUseCase = _this.get<CheckoutUseCase>(CheckoutUseCase::class, null, null)
        val eventRelay = _this.get<EventRelay>(EventRelay::class, null, null)
        val account = _this.get<ProfileFetchUseCase>(ProfileFetchUseCase::class, null, null)
        val executeUseCase = _this.get<AccountExecuteUseCase>(AccountExecuteUseCase::class, null, null)
        val fetchUseCase2 = _this.get<AccountFetchUseCase2>(AccountFetchUseCase2::class, null, null)
        val toggleUseCase = _this.get<ProfileToggleUseCase>(ProfileToggleUseCase::class, null, null)
        val fetchUseCase = _this.get<AccountFetchUseCase>(AccountFetchUseCase::class, null, null)
        val profileSettingsValue = _this.get<ProfileSettingsValue>(ProfileSettingsValue::class, null, null)
        val toggleHolder = _this.get<ProfileToggleHolder>(ProfileToggleHolder::class, null, null)
        val actionUseCase2 = _this.get<AccountActionUseCase2>(AccountActionUseCase2::class, null, null)

        // The argument order here differs from the lookup order and must follow the constructor's
        // parameter list. For example, executeUseCase comes first and fetchUseCase second,
        // although they were fetched seventh and tenth. Reordering the gets only changes creation
        // order; reordering these arguments changes which value each parameter receives.
        return SignUpEmailViewModel(
            executeUseCase,
            fetchUseCase,
            deepLinkLauncher,
            protocolRouteAction,
            fetchUseCase2,
            checkoutUseCase,
            account,
            loginValidators,
            toggleUseCase,
            profileSettingsValue,
            toggleHolder,
            actionUseCase2,
            eventRelay,
        )
    }
}
