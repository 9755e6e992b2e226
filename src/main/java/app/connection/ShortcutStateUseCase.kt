/*
 * Produces shortcut screen data by combining the location meta, server groups, profile and
 * connection status streams. For each combination, ShortcutStateCombiner reads shortcut settings
 * and protocol values from the shortcut service. It then builds the shortcut list, selects the
 * optimal location and applies profile-based status to every item. List order is fixed: optimal
 * first, then streaming, then picker servers, as far as those groups exist.
 */
package app.connection

import app.bundles.CountryGroup
import app.bundles.ProfileEntity
import app.bundles.findAvailableCities as availableServers
import app.bundles.buildShortcutWithSummary as connectionInfoOf
import app.bundles.pickFirstCity as firstServer
import app.bundles.pickBestCity
import app.bundles.selectOptimalLocation
import app.model.ConnectionState2
import app.model.ShortcutConnectionsDetailModel as ShortcutData
import app.model.OptimalLocationResult.ShortcutItem
import app.model.ShortcutMode
import app.model.withUpdatedStatus
import app.usecase.NoParamUseCase
import app.vpn.MainViewModel
import app.vpn.OptimalLocationMeta
import app.vpn.SubscriptionSettings
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference
import io.reactivex.Flowable
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.api.model.ShortcutSettings

class ShortcutStateUseCase(
    private val shortcutService: MainViewModel,
    private val profileService: SubscriptionSettings
) : NoParamUseCase<ShortcutData>() {

    override fun createSingle(): Flowable<ShortcutData> {
        // The streams are passed in the combiner's parameter order: location meta, country groups,
        // profile, then the mapped status triple.
        val locationsStream = shortcutService.observeServers()
        val clustersStream = shortcutService.observeServerList()
        val preferencesStream = profileService.observeUpdates()
        val connectionStateStream = shortcutService.observeStatusMessages()
            .map(StateBundleMapper::invoke)
        
        // combineLatest waits until every stream has emitted once, then rebuilds the whole
        // ShortcutData on each new value. The combiner instance is created once and reused.
        return Flowable.combineLatest(
            locationsStream, clustersStream, preferencesStream, connectionStateStream,
            ShortcutStateCombiner()::invoke
        )
    }

    /**
     * Builds the shortcut list for the picker and streaming groups: the streaming shortcut,
     * an optimal-location shortcut and one shortcut per picker server, as far as those groups exist.
     */
    private fun buildConnectShortcuts(
        groups: List<CountryGroup>,
        shortcutSettings: ShortcutSettings,
        protocolPreference: ProtocolPreference,
        prioritizedProtocol: ProtocolType
    ): List<ShortcutItem> {
        val shortcuts = ArrayList<ShortcutItem>()
        // The range check matches any group whose type lies between PICKER and STREAMING in enum
        // order; with no such group, the result is empty.
        if (groups.isNotEmpty() && groups.any { it.group.type in GroupType.PICKER..GroupType.STREAMING }) {
            val picker = groups.firstOrNull { it.group.type == GroupType.PICKER }
            val streaming = groups.firstOrNull { it.group.type == GroupType.STREAMING }
            // With only a streaming group, the list is that single streaming shortcut.
            if (picker == null && streaming != null) {
                shortcuts.add(streamingShortcut(streaming, protocolPreference, prioritizedProtocol))
            } else if (streaming == null && picker != null) {
                // With only a picker group, the optimal shortcut comes first if any server is
                // available, followed by one shortcut per picker server.
                addOptimalShortcut(shortcuts, picker, shortcutSettings, protocolPreference, prioritizedProtocol)
                shortcuts.addAll(locationShortcuts(picker, protocolPreference, prioritizedProtocol))
            } else {
                // For example, with 3 picker shortcuts and at least one available server, the list
                // has 1 + 1 + 3 = 5 items.
                addOptimalShortcut(shortcuts, picker!!, shortcutSettings, protocolPreference, prioritizedProtocol)
                shortcuts.add(streamingShortcut(streaming!!, protocolPreference, prioritizedProtocol))
                shortcuts.addAll(locationShortcuts(picker, protocolPreference, prioritizedProtocol))
            }
        }
        return shortcuts
    }

    /** Adds the optimal-location shortcut of the picker group when it has servers to choose from. */
    private fun addOptimalShortcut(
        shortcuts: MutableList<ShortcutItem>,
        picker: CountryGroup,
        shortcutSettings: ShortcutSettings,
        protocolPreference: ProtocolPreference,
        prioritizedProtocol: ProtocolType
    ) {
        // Candidates come from availableServers rather than picker.shortcuts, so the optimal item
        // is skipped when none are available, even if the picker lists servers.
        val servers = picker.availableServers()
        if (servers.isNotEmpty()) {
            val server = servers.pickBestCity(shortcutSettings, protocolPreference, prioritizedProtocol)
            // Unlike the other items, this one uses a fixed id instead of the group id and passes
            // true as the last connectionInfoOf flag.
            shortcuts.add(
                ShortcutItem(
                    "optimal_location_group_id", picker.group.groupSlug,
                    connectionInfoOf(server, picker.group.type, protocolPreference, prioritizedProtocol, true),
                    ShortcutMode.Optimal
                )
            )
        }
    }

    private fun streamingShortcut(
        streaming: CountryGroup,
        protocolPreference: ProtocolPreference,
        prioritizedProtocol: ProtocolType
    ): ShortcutItem {
        val connection = connectionInfoOf(
            firstServer(streaming), streaming.group.type, protocolPreference, prioritizedProtocol, false
        )
        return ShortcutItem(streaming.group.groupId, streaming.group.groupSlug, connection, ShortcutMode.Streaming)
    }

    /**
     * Maps picker.shortcuts one-to-one, keeping their order, each under the picker's group id and
     * slug in Picker mode.
     */
    private fun locationShortcuts(
        picker: CountryGroup,
        protocolPreference: ProtocolPreference,
        prioritizedProtocol: ProtocolType
    ): List<ShortcutItem> =
        picker.shortcuts.map { server ->
            ShortcutItem(
                picker.group.groupId, picker.group.groupSlug,
                connectionInfoOf(server, picker.group.type, protocolPreference, prioritizedProtocol, false),
                ShortcutMode.Picker
            )
        }

    /**
     * An inner class, so it can read shortcutService and call the enclosing use case's private
     * builders.
     */
    private inner class ShortcutStateCombiner :
        (OptimalLocationMeta, List<CountryGroup>, ProfileEntity, Triple<String?, String?, ConnectionState2>) -> ShortcutData {
        override fun invoke(
            optimalLocation: OptimalLocationMeta,
            shortcut: List<CountryGroup>,
            profile: ProfileEntity,
            stateBundle: Triple<String?, String?, ConnectionState2>
        ): ShortcutData {
            // These values are read synchronously on each combination, so changing only them
            // triggers no emission until a combined stream emits.
            val userSettings = shortcutService.getPreferences()
            val preferredProtocol = shortcutService.getCachedEntity()
            val fallbackProtocol = shortcutService.getNodeStatus()
            val shortcuts = buildConnectShortcuts(shortcut, userSettings, preferredProtocol, fallbackProtocol)
            val selectedShortcut = shortcut.selectOptimalLocation(optimalLocation, userSettings, preferredProtocol, fallbackProtocol)

            val selectedShortcutConnection = selectedShortcut.withUpdatedStatus(profile)
            // The cast relies on withUpdatedStatus returning a ShortcutItem for a ShortcutItem;
            // any other type throws ClassCastException.
            val shortcutsConnection = shortcuts.map { item -> item.withUpdatedStatus(profile) as ShortcutItem }

            // Only the state bundle's third element is used, and the third argument is always
            // Initial.
            return ShortcutData(selectedShortcutConnection, shortcutsConnection, ConnectionState2.Initial, stateBundle.third)
        }
    }
}
