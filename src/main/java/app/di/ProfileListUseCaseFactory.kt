/*
 * Koin definition that builds ProfileListUseCase from the container's SubscriptionSettings,
 * resolved by type alone; the passed parameters are ignored.
 */
package app.di

import app.connection.ProfileListUseCase
import app.vpn.SubscriptionSettings

internal object ProfileListUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ProfileListUseCase> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): ProfileListUseCase = ProfileListUseCase(
        _this.get(SubscriptionSettings::class, null, null)
    )
}
