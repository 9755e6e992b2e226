/*
 * Picks the best location from the node list and current server events, then applies the profile
 * and mode to the chosen shortcut. Both sources must yield a value for the zip to run. If either
 * is empty, NoShortcut is emitted instead of completing empty.
 */
package app.connection

import app.bundles.selectOptimalLocation
import app.model.OptimalLocationResult
import app.model.applyMode
import app.model.applyProfile
import app.model.withUpdatedStatus
import io.reactivex.Maybe
import app.usecase.MaybeUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings

class ShortcutProfileStream(
    private val shortcutService: MainViewModel,
    private val profileService: SubscriptionSettings,
) : MaybeUseCase<OptimalLocationResult>() {
    override fun createMaybe(): Maybe<OptimalLocationResult> {
        // selectOptimalLocation gets credentials, preferences, the cached entity and node status
        // read at combine time. NoShortcut passes through unchanged, while a ShortcutItem gets the
        // profile applied and then its mode, using its own cluster.
        return Maybe.zip(
            shortcutService.observeNodeList(),
            profileService.observeServerEvents(),
        ) { shortcuts, protocol ->
            when (
                val shortcut = shortcuts.selectOptimalLocation(
                    shortcutService.getCredentials(),
                    shortcutService.getPreferences(),
                    shortcutService.getCachedEntity(),
                    shortcutService.getNodeStatus(),
                ).withUpdatedStatus(protocol)
            ) {
                is OptimalLocationResult.NoShortcut -> shortcut
                is OptimalLocationResult.ShortcutItem -> shortcut.copy(
                    shortcut = shortcut.shortcut.copy(
                        shortcut = shortcut.shortcut.shortcut.applyProfile(protocol)
                            .applyMode(shortcut.mode, shortcut.shortcut.cluster)
                    )
                )
            }
        }.switchIfEmpty(Maybe.just(OptimalLocationResult.NoShortcut))
    }
}
