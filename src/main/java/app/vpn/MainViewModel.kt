/*
 * Declares the contract between screens and the VPN connection logic as RxJava types. Single and
 * Maybe are one-shot reads. Flowable streams carry values that change over time, such as loading,
 * status messages and server lists. Completable covers actions like connecting, saving excluded
 * apps or toggling auto-connect. Plain methods such as start, stop, resume, reconnect and
 * disconnect return nothing, so callers get no direct result from them.
 */
package app.vpn

import app.auth.NetworkSecurity
import app.auth.Outcome
import app.model.ShortcutAction as ConnectionInfo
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

interface MainViewModel {
    fun observeConnectionInfo(): io.reactivex.Single<AdblockStats>
    fun observeFlag(): io.reactivex.Flowable<Boolean>
    fun observeErrors(): io.reactivex.Single<Outcome>
    fun observeServerList(): io.reactivex.Flowable<List<CountryGroup>>
    fun observeProfile(): io.reactivex.Single<NetworkSecurity>
    /**
     * The star-projected Maybe hands subscribers an untyped value that they must cast themselves.
     */
    fun observeData(): io.reactivex.Maybe<*>
    fun observeServer(id: String): io.reactivex.Flowable<CountryGroup>
    fun updateProfile(entity: PickAllShortcutsRequest): io.reactivex.Completable
    fun observeExcluded(): io.reactivex.Flowable<List<String>>
    fun saveExcludedApps(values: List<String>): io.reactivex.Completable
    /**
     * error defaults to false, so a call with only loading passes false for error.
     */
    fun setFlags(loading: Boolean, error: Boolean = false)
    fun observeLoading(): io.reactivex.Flowable<Boolean>
    /**
     * getLastStatus returns the same Triple shape synchronously, without subscribing.
     */
    fun observeStatusMessages(): io.reactivex.Flowable<Triple<String, String, ConnectionState>>
    fun observeCompletion(): io.reactivex.Flowable<Unit>
    fun observeRetries(): io.reactivex.Flowable<Unit>
    fun connectTo(item: ToggleEnhancerRequest): io.reactivex.Completable
    fun setAutoConnect(enabled: Boolean): io.reactivex.Completable
    fun reconnect()
    fun disconnect()
    fun getConnectAction(): io.reactivex.Completable
    fun getPreferences(): ShortcutSettings
    fun setKillSwitch(enabled: Boolean)
    fun start()
    fun stop()
    fun resume()
    fun refresh()
    fun retry()
    fun getNodeStatus(): ProtocolType
    fun observeConnectionFlags(): io.reactivex.Flowable<Pair<Boolean, Boolean>>
    fun handleEvent(event: ServerShortcut)
    fun clearState()
    /**
     * Returns a Completable, so callers learn only success or failure, and the Boolean from the
     * action lambda is not part of the returned value.
     */
    fun requestConnection(autoConnect: Boolean, tryAdblock: Boolean, checkboxes: Boolean, action: () -> Boolean): io.reactivex.Completable
    fun fetchNodeDetails(protocol: String): io.reactivex.Maybe<ShortcutV2WithShortcutGroupEntity>
    /**
     * fetchNodeInfo and fetchNodeByName take and return the same types, so the compiler cannot
     * catch a call to the wrong one.
     */
    fun fetchNodeInfo(id: String): io.reactivex.Maybe<ShortcutV2WithShortcutGroupWithClustersEntity>
    fun fetchNodeByName(id: String): io.reactivex.Maybe<ShortcutV2WithShortcutGroupWithClustersEntity>
    fun observeVpnState(): io.reactivex.Single<Boolean>
    fun observeNodeList(): io.reactivex.Maybe<List<CountryGroup>>
    fun observeLocation(): io.reactivex.Flowable<SpeedResult>
    /**
     * Same signature as observeServer: a String id in, a Flowable of CountryGroup out.
     */
    fun findNode(id: String): io.reactivex.Flowable<CountryGroup>
    fun observeServerInfo(): io.reactivex.Flowable<SpeedResult>
    fun observeAllowed(): io.reactivex.Flowable<Boolean>
    /** Whether split tunnelling is on (the split tunnel screen subscribes to it). */
    fun observeShortcutEnabled(): io.reactivex.Flowable<Boolean>
    fun observeServers(): io.reactivex.Flowable<OptimalLocationMeta>
    fun getLastStatus(): Triple<String, String, ConnectionState>
    /**
     * A Maybe may complete empty, so subscribers need an onComplete path as well as onSuccess.
     */
    fun observeTraffic(timeout: Long, sourceId: Long, intervalMs: Long): io.reactivex.Maybe<UsageEntity>
    fun startConnection(data: ReportIssueRequest): io.reactivex.Completable
    fun observeProgress(): io.reactivex.Single<Int>
    fun observeNodes(): io.reactivex.Flowable<ConnectionInfo>
    fun observeNode(id: String): io.reactivex.Flowable<ShortcutV2WithShortcutGroupWithClustersEntity>
    /**
     * Returns the same OptimalLocationMeta type that observeServers emits as a stream.
     */
    fun getCredentials(): OptimalLocationMeta
    /**
     * Nullable, like the pending-shortcut getter after it, so callers must handle the case where
     * no shortcut is present.
     */
    fun getCurrentShortcut(): ShortcutConnectionShort?
    fun getPendingShortcut(): ShortcutConnectionShort?
    fun getCachedEntity(): ProtocolPreference
}
