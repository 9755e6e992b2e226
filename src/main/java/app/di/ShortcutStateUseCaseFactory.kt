/*
 * Koin definition that builds ShortcutStateUseCase from the container's MainViewModel and
 * SubscriptionSettings, in that constructor order, each resolved without a qualifier; the passed
 * parameters are ignored.
 */
package app.di

import app.connection.ShortcutStateUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings

internal object ShortcutStateUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ShortcutStateUseCase> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): ShortcutStateUseCase = ShortcutStateUseCase(
        _this.get(MainViewModel::class, null, null),
        _this.get(SubscriptionSettings::class, null, null)
    )
}
