package app.di

import app.connection.SettingsUseCase
import app.vpn.SubscriptionSettings

/**
 * Built from the shared SubscriptionSettings.
 */
internal object SettingsUseCaseFactory : Function2<lr.a_2, ir.a_2, Any> {
    override fun invoke(_this: lr.a_2, it: ir.a_2): Any = SettingsUseCase(
        _this.a(SubscriptionSettings::class, null, null)
    )
}
