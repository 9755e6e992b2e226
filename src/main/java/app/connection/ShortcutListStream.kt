/*
 * Builds the ordered list of feature tiles from three streams: profile updates, connection flags
 * and a ready flag. The list is rebuilt each time any of them emits. The devices tile always comes
 * first, and the enhancers and Hysteria2 tiles always come last. Between them, quick settings,
 * premium and extension tiles are added depending on consent, upgrade visibility and login state.
 */
package app.connection

import app.account.PersonalInfo
import app.bundles.toAccountInfo
import app.bundles.toSubscription
import app.model.FeatureTab
import app.model.ProtectionState2
import app.usecase.NoParamUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import io.reactivex.Flowable

class ShortcutListStream(
    private val shortcutService: MainViewModel,
    private val profileService: SubscriptionSettings
) : NoParamUseCase<List<FeatureTab>>() {

    override fun createSingle(): Flowable<List<FeatureTab>> =
        Flowable.combineLatest(
            profileService.observeUpdates(),
            shortcutService.observeConnectionFlags(),
            profileService.observeReady()
        ) { profile, enhancers, quick ->
            val accountInfo = profile.toAccountInfo()
            val subscription = profile.toSubscription()
            val isGuest = accountInfo !is PersonalInfo.AccountInfo

            // The order of the additions below is the display order, and it yields three to six
            // tiles.
            val tiles = mutableListOf<FeatureTab>()
            tiles += FeatureTab.LimitedFeatureTab.DevicesTab(
                isGuest = isGuest,
                isPremium = !subscription.isUpgradeVisible(),
                isExperienced = accountInfo.devicesUsed > 1,
                deviceLimit = accountInfo.devicesLimit
            )

            // Consent status is read when the combiner runs rather than observed; the tile appears
            // only while the ready flag is false.
            if (profileService.hasPendingConsent() && !quick) {
                tiles += FeatureTab.QuickSettingsTab
            }

            // For example, a logged-out guest with the upgrade visible and no pending consent gets
            // Devices, Premium, Enhancers (unavailable) and Hysteria2.
            if (subscription.isUpgradeVisible()) {
                tiles += FeatureTab.PremiumTab
            }

            if (profileService.isLoggedIn) {
                tiles += FeatureTab.LimitedFeatureTab.ExtensionTab(isGuest = isGuest)
            }

            // When an upgrade is visible, enhancers are shown as unavailable; otherwise they are
            // mutable and start from the first component of the connection flags.
            val state = if (subscription.isUpgradeVisible()) {
                ProtectionState2.UnavailableState
            } else {
                ProtectionState2.ConfigurableState.Mutable(enhancers.first)
            }
            tiles += FeatureTab.EnhancersTab(enhancersState = state)
            tiles += FeatureTab.Hysteria2Tab

            tiles
        }
}
