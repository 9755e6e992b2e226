package app.di

import app.connection.ProfileSetUseCase
import app.vpn.SubscriptionSettings

/**
 * Built from the shared SubscriptionSettings.
 */
internal object ProfileSetUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): Any = ProfileSetUseCase(
        _this.a(SubscriptionSettings::class, null, null)
    )
}
