package app.di

import app.connection.ShortcutStateUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings

/**
 * Takes the same two dependencies as ShortcutsStateUseCase.
 */
internal object ShortcutStateUseCaseFactory : Function2<lr.a_2, ir.a_2, Any> {
    override fun invoke(_this: lr.a_2, it: ir.a_2): Any = ShortcutStateUseCase(
        _this.a(MainViewModel::class, null, null),
        _this.a(SubscriptionSettings::class, null, null)
    )
}
