/*
 * Koin definition that builds ShortcutsStateUseCase from the container's MainViewModel and
 * SubscriptionSettings, in that constructor order, each resolved without a qualifier; the passed
 * parameters are ignored.
 */
package app.di

import app.connection.ShortcutsStateUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings

internal object ShortcutsStateUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ShortcutsStateUseCase> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): ShortcutsStateUseCase = ShortcutsStateUseCase(
        _this.get(MainViewModel::class, null, null),
        _this.get(SubscriptionSettings::class, null, null)
    )
}
