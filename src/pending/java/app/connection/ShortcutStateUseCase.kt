package app.connection

import app.bundles.CountryGroup
import app.bundles.ProfileEntity
import app.bundles.availableServers
import app.bundles.connectionInfoOf
import app.bundles.firstServer
import app.bundles.pickServer
import app.bundles.selectOptimalLocation
import app.model.ConnectionState2
import app.model.ShortcutData
import app.model.ShortcutItem
import app.model.ShortcutMode
import app.model.resolveIndicator
import app.model.statusFor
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
        val locationsStream = shortcutService.observeServers()
        val clustersStream = shortcutService.observeServerList()
        val preferencesStream = profileService.observeUpdates()
        val connectionStateStream = shortcutService.observeStatusMessages()
            .map(StateBundleMapper::invoke)
        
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
    ): List<ShortcutItem.Connection> {
        val shortcuts = ArrayList<ShortcutItem.Connection>()
        if (groups.isNotEmpty() && groups.any { it.info.type in GroupType.PICKER..GroupType.STREAMING }) {
            val picker = groups.firstOrNull { it.info.type == GroupType.PICKER }
            val streaming = groups.firstOrNull { it.info.type == GroupType.STREAMING }
            if (picker == null && streaming != null) {
                shortcuts.add(streamingShortcut(streaming, protocolPreference, prioritizedProtocol))
            } else if (streaming == null && picker != null) {
                addOptimalShortcut(shortcuts, picker, shortcutSettings, protocolPreference, prioritizedProtocol)
                shortcuts.addAll(locationShortcuts(picker, protocolPreference, prioritizedProtocol))
            } else {
                addOptimalShortcut(shortcuts, picker!!, shortcutSettings, protocolPreference, prioritizedProtocol)
                shortcuts.add(streamingShortcut(streaming!!, protocolPreference, prioritizedProtocol))
                shortcuts.addAll(locationShortcuts(picker, protocolPreference, prioritizedProtocol))
            }
        }
        return shortcuts
    }

    /** Adds the optimal-location shortcut of the picker group when it has servers to choose from. */
    private fun addOptimalShortcut(
        shortcuts: MutableList<ShortcutItem.Connection>,
        picker: CountryGroup,
        shortcutSettings: ShortcutSettings,
        protocolPreference: ProtocolPreference,
        prioritizedProtocol: ProtocolType
    ) {
        val servers = availableServers(picker)
        if (servers.isNotEmpty()) {
            val server = pickServer(servers, shortcutSettings, protocolPreference, prioritizedProtocol)
            shortcuts.add(
                ShortcutItem.Connection(
                    "optimal_location_group_id", picker.info.name,
                    connectionInfoOf(server, picker.info.type, protocolPreference, prioritizedProtocol, true),
                    ShortcutMode.Optimal
                )
            )
        }
    }

    private fun streamingShortcut(
        streaming: CountryGroup,
        protocolPreference: ProtocolPreference,
        prioritizedProtocol: ProtocolType
    ): ShortcutItem.Connection {
        val connection = connectionInfoOf(
            firstServer(streaming), streaming.info.type, protocolPreference, prioritizedProtocol, false
        )
        return ShortcutItem.Connection(streaming.info.id, streaming.info.name, connection, ShortcutMode.Streaming)
    }

    private fun locationShortcuts(
        picker: CountryGroup,
        protocolPreference: ProtocolPreference,
        prioritizedProtocol: ProtocolType
    ): List<ShortcutItem.Connection> =
        picker.servers.map { server ->
            ShortcutItem.Connection(
                picker.info.id, picker.info.name,
                connectionInfoOf(server, picker.info.type, protocolPreference, prioritizedProtocol, false),
                ShortcutMode.Location
            )
        }

    private inner class ShortcutStateCombiner :
        (OptimalLocationMeta, List<CountryGroup>, ProfileEntity, Triple<Any?, Any?, ConnectionState2>) -> ShortcutData {
        override fun invoke(
            optimalLocation: OptimalLocationMeta,
            shortcut: List<CountryGroup>,
            profile: ProfileEntity,
            stateBundle: Triple<Any?, Any?, ConnectionState2>
        ): ShortcutData {
            val userSettings = shortcutService.getPreferences()
            val preferredProtocol = shortcutService.getCachedEntity()
            val fallbackProtocol = shortcutService.getNodeStatus()
            val shortcuts = buildConnectShortcuts(shortcut, userSettings, preferredProtocol, fallbackProtocol)
            val selectedShortcut = selectOptimalLocation(shortcut, optimalLocation, userSettings, preferredProtocol, fallbackProtocol)

            val selectedShortcutConnection = selectedShortcut.withUpdatedStatus(profile)
            val shortcutsConnection = shortcuts.map { item ->
                val withStatus = item.copy(status = statusFor(item, profile))
                val connection = withStatus.connection
                val indicator = resolveIndicator(connection.indicator, withStatus.type, connection.details)
                withStatus.copy(connection = withStatus.connection.copy(indicator = indicator))
            }

            return ShortcutData(selectedShortcutConnection, shortcutsConnection, ConnectionState2.Initial, stateBundle.third)
        }
    }
}
