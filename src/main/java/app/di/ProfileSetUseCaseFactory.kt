/*
 * Koin definition that builds ProfileSetUseCase from the container's SubscriptionSettings,
 * resolved by type alone; the passed parameters are ignored.
 */
package app.di

import app.connection.ProfileSetUseCase
import app.vpn.SubscriptionSettings

internal object ProfileSetUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ProfileSetUseCase> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): ProfileSetUseCase = ProfileSetUseCase(
        _this.get(SubscriptionSettings::class, null, null)
    )
}
