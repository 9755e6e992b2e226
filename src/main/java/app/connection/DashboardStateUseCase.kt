/*
 * Builds the dashboard's optimal-location result by combining four service streams: servers, the
 * server list, status messages and profile updates. On each combination it picks an optimal
 * location from the list and applies the account type to it. For a shortcut result it also adjusts
 * the shortcut by profile and mode. It attaches the connection state only when the status refers
 * to that same group and shortcut.
 */
package app.connection

import app.bundles.selectOptimalLocation
import app.model.ConnectionState2
import app.model.OptimalLocationResult
import app.model.applyMode
import app.model.applyProfile
import app.model.withUpdatedStatus
import app.usecase.NoParamUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import io.reactivex.Flowable
import app.api.model.toStatus

class DashboardStateUseCase(
    private val shortcutService: MainViewModel,
    private val profileService: SubscriptionSettings,
) : NoParamUseCase<OptimalLocationResult>() {

    override fun createSingle(): Flowable<OptimalLocationResult> {
        val shortcutsStream = shortcutService.observeServers()
        val connectionStream = shortcutService.observeServerList()
        // The third element is converted with toStatus so that the combiner can compare first and
        // second as group and shortcut ids and use third directly as the state.
        val statusStream = shortcutService.observeStatusMessages().map { single ->
            Triple(single.first, single.second, single.third.toStatus())
        }
        val profileStream = profileService.observeUpdates()

        // combineLatest emits nothing until all four streams have emitted, and then re-evaluates
        // whenever any one of them emits. Preferences, the cached entity and node status are read
        // synchronously on each pass, so a change in those alone produces no new result.
        return Flowable.combineLatest(
            shortcutsStream,
            connectionStream,
            statusStream,
            profileStream,
        ) { metadata, bundles, statusInfo, accountType ->
            val optimalLocation = bundles.selectOptimalLocation(
                metadata,
                shortcutService.getPreferences(),
                shortcutService.getCachedEntity(),
                shortcutService.getNodeStatus(),
            )
            val withProfile = optimalLocation.withUpdatedStatus(accountType)
            // A NoShortcut result passes through as is. A ShortcutItem takes the status only if
            // both ids match: a status for group A, shortcut 5 leaves shortcut 6 in group A at
            // ConnectionState2.Initial.
            when (withProfile) {
                OptimalLocationResult.NoShortcut -> withProfile
                is OptimalLocationResult.ShortcutItem -> withProfile.copy(
                    shortcut = withProfile.shortcut.copy(
                        shortcut = withProfile.shortcut.shortcut.applyProfile(accountType).applyMode(withProfile.mode, withProfile.shortcut.cluster)
                    ),
                    state = if (statusInfo.first == withProfile.groupId && statusInfo.second == withProfile.shortcut.shortcut.id) statusInfo.third else ConnectionState2.Initial
                )
            }
        }
    }
}
