package app.vpn

import app.auth.NetworkSecurity
import app.auth.Outcome
import app.model.ConnectionInfo
import app.work.PickAllShortcutsRequest
import app.model.ReportIssueRequest
import app.model.ServerShortcut
import app.model.ToggleEnhancerRequest
import app.bundles.CountryGroup
import app.bundles.ShortcutV2WithShortcutGroupEntity
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.bundles.UsageEntity
import speedtest.SpeedResult
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference
import app.api.model.AdblockStats
import app.api.model.ConnectionState
import app.api.model.ProtocolType
import app.api.model.ShortcutSettings

/**
 * Connection screen contract; methods return sl types, with a_2 used for completable-style actions
 * and the others for observed streams.
 */
interface MainViewModel {
    fun observeConnectionInfo(): sl.p_2<AdblockStats>
    fun observeFlag(): sl.d_2<Boolean>
    fun observeErrors(): sl.p_2<Outcome>
    fun observeServerList(): sl.d_2<List<CountryGroup>>
    fun observeProfile(): sl.p_2<NetworkSecurity>
    fun observeData(): sl.h_2<*>
    fun observeServer(id: String): sl.d_2<CountryGroup>
    fun updateProfile(entity: PickAllShortcutsRequest): sl.a_2
    fun observeExcluded(): sl.d_2<List<String>>
    fun saveExcludedApps(values: List<String>): sl.a_2
    /**
     * error defaults to false, so callers toggling only loading also clear the error flag.
     */
    fun setFlags(loading: Boolean, error: Boolean = false)
    fun observeLoading(): sl.d_2<Boolean>
    fun observeStatusMessages(): sl.d_2<Triple<String, String, ConnectionState>>
    fun observeCompletion(): sl.d_2<Unit>
    fun observeRetries(): sl.d_2<Unit>
    fun connectTo(item: ToggleEnhancerRequest): sl.a_2
    fun setAutoConnect(enabled: Boolean): sl.a_2
    fun reconnect()
    fun disconnect()
    fun getConnectAction(): sl.a_2
    fun getPreferences(): ShortcutSettings
    fun setKillSwitch(enabled: Boolean)
    fun start()
    fun stop()
    fun resume()
    fun refresh()
    fun retry()
    fun getNodeStatus(): ProtocolType
    fun observeConnectionFlags(): sl.d_2<Pair<Boolean, Boolean>>
    fun handleEvent(event: ServerShortcut)
    fun clearState()
    /**
     * action is a callback returning Boolean, evaluated as part of the connection request
     * alongside the autoConnect, adblock and checkbox options.
     */
    fun requestConnection(autoConnect: Boolean, tryAdblock: Boolean, checkboxes: Boolean, action: () -> Boolean): sl.a_2
    fun fetchNodeDetails(protocol: String): sl.h_2<ShortcutV2WithShortcutGroupEntity>
    fun fetchNodeInfo(id: String): sl.h_2<ShortcutV2WithShortcutGroupWithClustersEntity>
    fun fetchNodeByName(id: String): sl.h_2<ShortcutV2WithShortcutGroupWithClustersEntity>
    fun observeVpnState(): sl.p_2<Boolean>
    fun observeNodeList(): sl.h_2<List<CountryGroup>>
    fun observeLocation(): sl.d_2<SpeedResult>
    fun findNode(id: String): sl.d_2<CountryGroup>
    fun observeServerInfo(): sl.d_2<SpeedResult>
    fun observeAllowed(): sl.d_2<Boolean>
    fun observeServers(): sl.d_2<OptimalLocationMeta>
    fun getLastStatus(): Triple<String, String, ConnectionState>
    /**
     * timeout, sourceId and intervalMs are passed straight through; all three are Long, so keep
     * argument order when calling.
     */
    fun observeTraffic(timeout: Long, sourceId: Long, intervalMs: Long): sl.h_2<UsageEntity>
    fun startConnection(data: ReportIssueRequest): sl.a_2
    fun observeProgress(): sl.p_2<Int>
    fun observeNodes(): sl.d_2<ConnectionInfo>
    fun observeNode(id: String): sl.d_2<ShortcutV2WithShortcutGroupWithClustersEntity>
    fun getCredentials(): OptimalLocationMeta
    /**
     * Either shortcut may be null when no connection is active or pending; callers must handle
     * absence.
     */
    fun getCurrentShortcut(): ShortcutConnectionShort?
    fun getPendingShortcut(): ShortcutConnectionShort?
    fun getCachedEntity(): ProtocolPreference
}
