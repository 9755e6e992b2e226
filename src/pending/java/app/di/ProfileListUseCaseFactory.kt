package app.di

import app.connection.ProfileListUseCase
import app.vpn.SubscriptionSettings

/**
 * Built from the shared SubscriptionSettings.
 */
internal object ProfileListUseCaseFactory : Function2<lr.a_2, ir.a_2, Any> {
    override fun invoke(_this: lr.a_2, it: ir.a_2): Any = ProfileListUseCase(
        _this.a(SubscriptionSettings::class, null, null)
    )
}
