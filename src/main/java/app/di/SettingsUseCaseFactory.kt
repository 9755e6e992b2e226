/*
 * Koin definition that builds SettingsUseCase from the container's SubscriptionSettings, resolved
 * by type alone; the passed parameters are ignored.
 */
package app.di

import app.connection.SettingsUseCase
import app.vpn.SubscriptionSettings

internal object SettingsUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SettingsUseCase> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): SettingsUseCase = SettingsUseCase(
        _this.get(SubscriptionSettings::class, null, null)
    )
}
