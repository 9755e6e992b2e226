/*
 * Turns a shortcut entity into a VPN state for the key triple, where the first element is a group
 * id, the second a shortcut id and the third the state to apply. The summary from buildSummary is
 * returned with that state when it matches, and Inactive is returned otherwise.
 */
package app.connection

import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.bundles.buildSummary
import app.model.ConnectionState2
import app.model.ShortcutSource
import app.model.VpnState
import app.vpn.MainViewModel
import app.vpn.activatedAt

class SettingFilterMapper(
    private val key: Triple<String, String, ConnectionState2>,
    private val shortcutService: MainViewModel
) : (ShortcutV2WithShortcutGroupWithClustersEntity) -> VpnState {

    override fun invoke(it: ShortcutV2WithShortcutGroupWithClustersEntity): VpnState {
        val active = it.buildSummary()
        return when {
            // This branch is checked first, so with the optimal group key only Picker shortcuts
            // can match. A non-picker shortcut whose own groupId equals the same text still gives
            // Inactive.
            key.first == "optimal_location_group_id" -> {
                if (active.type == ShortcutSource.Picker &&
                    key.second == active.shortcutId
                ) {
                    // The matched picker summary is rewritten to the optimal group id, takes its
                    // activation time from the credentials, and takes its state from the key.
                    val optimal = shortcutService.getCredentials()
                    active.copy(
                        groupId = "optimal_location_group_id",
                        activatedAt = optimal.activatedAt,
                        state = key.third
                    )
                } else VpnState.Inactive
            }
            // For any other group, both the group id and the shortcut id must equal the key's. For
            // example, key ("g1", "s2", S) against a summary in g1/s3 gives Inactive.
            key.first == active.groupId &&
                    key.second == active.shortcutId -> {
                active.copy(state = key.third)
            }
            else -> VpnState.Inactive
        }
    }
}
