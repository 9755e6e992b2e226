/*
 * Emits a new enhancer state whenever profile updates or connection flags change, once each has
 * emitted at least once, combining the latest values with EnhancerStateMapper.
 */
package app.connection

import app.model.ProtectionState2 as EnhancerState
import app.usecase.NoParamUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import io.reactivex.Flowable

class EnhancerStateUseCase(private val shortcutService: MainViewModel, private val profileService: SubscriptionSettings) : NoParamUseCase<EnhancerState>() {
    override fun createSingle(): Flowable<EnhancerState> =
        Flowable.combineLatest(profileService.observeUpdates(), shortcutService.observeConnectionFlags(), EnhancerStateMapper::invoke)
}
