package app.di

import app.connection.ShortcutsStateUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings

/**
 * Factory for ShortcutsStateUseCase; resolves its two dependencies from the scope with no
 * qualifier and no parameters.
 */
internal object ShortcutsStateUseCaseFactory : Function2<lr.a_2, ir.a_2, ShortcutsStateUseCase> {
    override fun invoke(_this: lr.a_2, it: ir.a_2): ShortcutsStateUseCase = ShortcutsStateUseCase(
        _this.a(MainViewModel::class, null, null),
        _this.a(SubscriptionSettings::class, null, null)
    )
}
