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

/**
 * Resolves all thirteen dependencies without a qualifier; the constructor order differs from the
 * resolution order, so arguments must match by type.
 */
internal object SignUpViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): Any {
        val deepLinkLauncher = _this.a<DeepLinkLauncher>(DeepLinkLauncher::class, null, null)
        val protocolRouteAction = _this.a<ProtocolRouteAction>(ProtocolRouteAction::class, null, null)
        val loginValidators = _this.a<LoginValidators>(LoginValidators::class, null, null)
        val checkoutUseCase = _this.a<CheckoutUseCase>(CheckoutUseCase::class, null, null)
        val eventRelay = _this.a<EventRelay>(EventRelay::class, null, null)
        val account = _this.a<ProfileFetchUseCase>(ProfileFetchUseCase::class, null, null)
        val executeUseCase = _this.a<AccountExecuteUseCase>(AccountExecuteUseCase::class, null, null)
        val fetchUseCase2 = _this.a<AccountFetchUseCase2>(AccountFetchUseCase2::class, null, null)
        val toggleUseCase = _this.a<ProfileToggleUseCase>(ProfileToggleUseCase::class, null, null)
        val fetchUseCase = _this.a<AccountFetchUseCase>(AccountFetchUseCase::class, null, null)
        val profileSettingsValue = _this.a<ProfileSettingsValue>(ProfileSettingsValue::class, null, null)
        val toggleHolder = _this.a<ProfileToggleHolder>(ProfileToggleHolder::class, null, null)
        val actionUseCase2 = _this.a<AccountActionUseCase2>(AccountActionUseCase2::class, null, null)

        // Argument order must match the SignUpEmailViewModel constructor; several arguments are
        // use cases of similar types.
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
