/*
 * Implements MainViewModel by passing calls on to a local store (cache), a network profiler, a VPN
 * manager, shared state pipes, a work scheduler and a speed test runner. The main write path is
 * updateProfile. It fetches the shortcut list, preloads its images, flattens groups, shortcuts,
 * clusters and their links into one bundle, and saves it. requestConnection reads the picker
 * groups back, keeps clusters with a stale ping, orders them by distance from the client, pings
 * each host once and stores the result. Most read methods pass cached data through filterGroup,
 * filterGroups or filterShortcut, using the protocol filter from the settings, read either at call
 * time or on each emission.
 */
package app.vpn

import app.model.OAuthRequestMapper
import android.location.Geocoder
import android.location.Location
import android.os.Build
import app.vpn.OptimalLocationMeta as ActiveShortcutInfo
import app.api.model.ReportIssueRequestApiModel as AnalyticsEventAppVpnEnd
import app.api.model.GroupType as ApiGroupType
import app.api.model.ProtocolType as Protocol
import app.vpn.OptimalLocationMeta as UsageCacheEntry
import app.api.model.ConnectionState as VpnStateInfo
import app.api.model.PlanUtils.getLocalizedText as localize
import app.prefs.AppState
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference as ConnectionPreference
import com.dorbevan.clearvpn.android.data.worker.PingNodesWorker
import com.dorbevan.clearvpn.android.data.worker.SyncShortcutsWorker
import kotlin.Triple
import app.model.ToggleEnhancerRequest as ProfileRequest
import app.model.ReportIssueRequest
import app.model.ShortcutAction
import app.model.ServerShortcut as ShortcutActionEvent
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity as Shortcut
import app.bundles.CountryGroup as ShortcutGroup
import app.bundles.ClusterEntity as Cluster
import app.bundles.ShortcutGroupEntity as GroupEntity
import app.bundles.ShortcutV2WithShortcutGroupEntity as GroupWithShortcuts
import app.bundles.ProtocolDataEntity as ProtocolOption
import app.bundles.UsageEntity
import app.bundles.ShortcutClusterCrossRef
import app.bundles.ShortcutV2Entity as ShortcutEntity
import app.auth.NetworkSecurity
import app.bundles.ShortcutsBundleV2 as ShortcutsBundle
import app.bundles.UsageEntity as UsageStats
import app.api.model.ShortcutSettings
import app.api.model.ShortcutsRequest
import app.auth.Outcome
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import app.auth.CompletableCalls
import app.bundles.CountryGroup
import app.auth.NetworkProfiler
import app.auth.ResponseFetcher
import app.api.model.AdblockStats as VpnErrorEvent
import app.core.ActionStore
import app.core.ProgressState
import app.core.StartupState
import app.work.PickAllShortcutsRequest
import speedtest.SpeedTestFlows
import speedtest.SpeedResult as SpeedTestProgress
import speedtest.SpeedTestRunner
import app.work.IsForcedFlagSetter
import app.work.PingFlagsSetter
import app.work.SecondaryPingFlagsSetter
import app.work.PickAllShortcutsRequest as SyncShortcutsRequest
import app.work.WorkScheduler

/**
 * Keeps no mutable state of its own. The pipes are shared channels: this class pushes values into
 * their state and also exposes that state as Flowables.
 */
class ClusterRepository(
    val api: ResponseFetcher,
    val appAnalyticsApi: CompletableCalls,
    val cache: AppState,
    val networkProfiler: NetworkProfiler,
    val vpnManagerV2: ReviveNotifier,
    val manualDisconnectPipe: ProgressState,
    val updateDashboardStatsPipe: StartupState,
    val userShortcutActionPipe: ActionStore,
    val imagePreloader: TagsListener,
    val pingChecker: ConnectionAnalyticsReporter,
    val clientLocationProvider: GeocoderProvider,
    val workerComposer: WorkScheduler,
    val speedTest: SpeedTestRunner,
    val speedTestPipe: SpeedTestFlows,
) : MainViewModel {

    /**
     * The action pipe is set to Idle before vpnManagerV2 starts, so the pipe is reset by the time
     * the manager begins.
     */
    override fun start() {
        userShortcutActionPipe.dispatch(ShortcutAction.Idle)
        vpnManagerV2.start()
    }
    /**
     * The pipe already names the requested shortcut as Connect when vpnManagerV2 begins handling
     * the event.
     */
    override fun handleEvent(request: ShortcutActionEvent) {
        userShortcutActionPipe.dispatch(ShortcutAction.Connect(request.shortcutId))
        vpnManagerV2.handleEvent(request)
    }

    /**
     * LATEST backpressure keeps only the newest action when a subscriber is slow, so intermediate
     * actions can be dropped.
     */
    override fun observeNodes(): Flowable<ShortcutAction> {
        return userShortcutActionPipe.state.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * When offline it completes at once and leaves the cache untouched. Otherwise it fetches,
     * records the sync time and TTL, preloads images, maps and saves the bundle with
     * request.isForced. Failed shortcuts are cleared only after the save completes; an error from
     * the fetch or the save ends the Completable with that error and skips the clearing.
     */
    override fun updateProfile(request: SyncShortcutsRequest): Completable {
        if(!networkProfiler.isConnected()) {
            return Completable.complete()
        }
        return api.fetch(ShortcutsRequest())
            .observeOn(Schedulers.io())
            .doOnSuccess { response ->
                cache.setShortcutsSyncedAt(System.currentTimeMillis())
                // setKillSwitch multiplies this TTL by 1000 and compares it with the age of the
                // sync time set just above, so the TTL is handled as seconds.
                cache.setShortcutsCacheTtl(response.cacheTtl)
                val images = ArrayList<String>()
                // A group with no header image maps to an empty string, which the filter drops.
                // Headers are not de-duplicated, so headers [a, "", a] add a twice.
                val headers = response.groups.map { it.images["header"] ?: "" }
                images.addAll(headers.filter { it.isNotEmpty() })
                // Icons are gathered per shortcut, flattened across all groups and de-duplicated,
                // so an icon shared by several shortcuts is handed over once.
                val icons = response.groups.map { group -> group.shortcuts.map { it.images["icon"] ?: "" } }
                images.addAll(icons.flatten().distinct())
                imagePreloader.receiveTags(images)
            }
            .map { response ->
                val groups = ArrayList<GroupEntity>()
                val shortcuts = ArrayList<ShortcutEntity>()
                val clusters = ArrayList<Cluster>()
                val shortcutClusters = ArrayList<ShortcutClusterCrossRef>()
                for (group in response.groups) {
                    // A group's protocol set is the union over all its shortcuts' clusters. For
                    // example, clusters offering {A, B} and {B, C} give {A, B, C}.
                    val groupProtocols = group.shortcuts.map { shortcut ->
                        shortcut.clusters.map { cluster -> cluster.protocols.map { it.protocol } }
                    }.flatten().flatten().toSet()
                    // Every localized text uses false as the second argument. Each group is
                    // stamped with the current time, and the zero and empty values are its
                    // starting fields.
                    groups.add(
                        GroupEntity(
                            group.id,
                            group.slug,
                            localize(group.title, false),
                            localize(group.header, false),
                            localize(group.description, false),
                            localize(group.callToAction.disconnected, false),
                            localize(group.callToAction.connecting, false),
                            localize(group.callToAction.connected, false),
                            group.images["header"] ?: "",
                            localize(group.readMore, false),
                            group.access,
                            group.type,
                            System.currentTimeMillis(),
                            0,
                            0L,
                            0L,
                            "",
                            groupProtocols,
                            group.defaultSelectedShortcutSlug
                        )
                    )
                    for (shortcut in group.shortcuts) {
                        val groupId = group.id
                        // Same union as groupProtocols, limited to this shortcut's clusters.
                        val shortcutProtocols = shortcut.clusters.map { cluster ->
                            cluster.protocols.map { it.protocol }
                        }.flatten().toSet()
                        // The description is localized twice, once with false and once with true,
                        // into separate fields. The last field starts as an Unknown protocol on
                        // port 0.
                        shortcuts.add(
                            ShortcutEntity(
                                shortcut.id,
                                groupId,
                                localize(shortcut.title, false),
                                localize(shortcut.description, false),
                                localize(shortcut.description, true),
                                shortcut.access,
                                shortcut.images["icon"] ?: "",
                                shortcut.readMoreUrl,
                                shortcut.slug,
                                localize(shortcut.callToAction.disconnected, false),
                                localize(shortcut.callToAction.connecting, false),
                                localize(shortcut.callToAction.connected, false),
                                localize(shortcut.action.title, false),
                                shortcut.action.url.website,
                                System.currentTimeMillis(),
                                shortcutProtocols,
                                0,
                                0L,
                                "",
                                ProtocolOption(Protocol.Unknown, 0L)
                            )
                        )
                        val shortcutClusterList = shortcut.clusters.map { cluster ->
                            // Clusters without a country code fall back to the US one
                            val countryCode = cluster.location.countryCode.ifEmpty { Locale.US.country }
                            // Int.MAX_VALUE is the same marker saveCluster writes for a host that
                            // did not answer, and requestConnection treats it as not yet pinged. A
                            // freshly synced cluster is therefore picked on the next ping pass.
                            Cluster(
                                cluster.id,
                                cluster.hostName,
                                cluster.protocols.map { ProtocolOption(it.protocol, it.port) },
                                countryCode,
                                cluster.location.latitude,
                                cluster.location.longitude,
                                localize(cluster.location.city, false),
                                cluster.loadIndex,
                                cluster.capacity,
                                Int.MAX_VALUE,
                                localize(cluster.location.city, true),
                                0L
                            )
                        }
                        // A cluster listed by several shortcuts is added once per shortcut here;
                        // the duplicates are collapsed when the bundle is built.
                        clusters.addAll(shortcutClusterList)
                        // One cross-ref is kept per shortcut–cluster pair, even for duplicated
                        // clusters, so each shortcut still links to every cluster it lists.
                        for (cluster in shortcutClusterList) {
                            shortcutClusters.add(ShortcutClusterCrossRef(shortcut.id, cluster.id))
                        }
                    }
                }
                // distinctBy keeps the first occurrence of each id, so the copy from the first
                // shortcut that listed a shared cluster is the one saved.
                ShortcutsBundle(groups, shortcuts, clusters.distinctBy { it.id }, shortcutClusters)
            }
            .flatMapCompletable { entities ->
                Completable.fromAction { cache.saveShortcutsBundle(entities, request.isForced) }
            }
            .doOnComplete { cache.clearFailedShortcuts(request.isForced) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Only the speed test is stopped; VPN and ping work continue.
     */
    override fun stop() {
        speedTest.stop()
    }

    /**
     * The filter settings are re-read on each cache emission, so a settings change shows up with
     * the next cache update.
     */
    override fun observeServerList(): Flowable<List<ShortcutGroup>> {
        return cache.observePickerAndStreamingGroups()
            .map { list ->
                filterGroups(list, cache.getSettings().getFilteredShortcuts())
            }
    }

    /**
     * Cancels both ping jobs by the unique names that setFlags and requestConnection enqueue them
     * under.
     */
    override fun clearState() {
        workerComposer.workManager.cancelUniqueWork("KEY_PING_NODES")
        workerComposer.workManager.cancelUniqueWork("KEY_PING_NODES_SECONDARY")
    }

    /**
     * Emits a new pair whenever either source emits, once both have emitted at least once.
     */
    override fun observeConnectionFlags(): Flowable<Pair<Boolean, Boolean>> {
        return Flowable.combineLatest(
            cache.isNotificationsEnabled(),
            cache.observeNotifications()
        ) { clearWeb, clearShield -> clearWeb to clearShield }
    }
    override fun disconnect() {
        vpnManagerV2.disconnect()
    }

    override fun observeFlag(): Flowable<Boolean> {
        return manualDisconnectPipe.state.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * retry writes false and resume writes true to the flag that observeFlag exposes.
     */
    override fun retry() {
        manualDisconnectPipe.state.onNext(false)
    }
    override fun resume() {
        manualDisconnectPipe.state.onNext(true)
    }

    /**
     * fromCallable defers the read until subscription, so each subscriber gets the stats as they
     * are at that moment.
     */
    override fun observeConnectionInfo(): Single<VpnErrorEvent> {
        return Single.fromCallable { cache.getAdblockStats() }
    }
    override fun observeCompletion(): Flowable<Unit> {
        return updateDashboardStatsPipe.state.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * The host is read and the request is built only when the Single is subscribed.
     */
    override fun observeErrors(): Single<Outcome> {
        return Single.fromCallable { networkProfiler.createRequest(cache.getHost(), true) }
    }
    /**
     * True only when both counts are above zero; an empty group table or an empty shortcut table
     * gives false.
     */
    override fun observeVpnState(): Single<Boolean> {
        return Single.zip(
            cache.getShortcutGroupsCount(),
            cache.getShortcutsCount()
        ) { groupsCount, shortcutsCount -> groupsCount > 0 && shortcutsCount > 0 }
    }

    /**
     * Single.just reads the value when this method is called, not on subscription, unlike the
     * fromCallable methods.
     */
    override fun observeProgress(): Single<Int> {
        return Single.just(cache.getOverallShortcutActivation())
    }

    override fun getCredentials(): UsageCacheEntry {
        return cache.getAppConfig()
    }

    override fun observeServers() : Flowable<UsageCacheEntry> {
        return cache.observeOptimalLocationMeta()
    }

    override fun observeLocation(): Flowable<SpeedTestProgress> {
        return speedTestPipe.resultFlow
    }
    override fun observeServerInfo(): Flowable<SpeedTestProgress> {
        return speedTestPipe.progressFlow
    }

    override fun getPendingShortcut(): ShortcutConnectionShort? {
        return cache.getProfile()
    }
    override fun getCurrentShortcut(): ShortcutConnectionShort? {
        return cache.getSubscriptionInfo()
    }

    /**
     * Each connectivity emission is replaced by the profiler's current loading state; the emitted
     * value itself is ignored.
     */
    override fun observeLoading(): Flowable<Boolean> {
        return networkProfiler.observeConnectivity().map { networkProfiler.isLoading() }
    }

    /**
     * Completes at once when offline, on a metered network or already stopped. Otherwise it prunes
     * to stale clusters, sorts them by distance and pings them. The initial evaluation skips the
     * protocol filter and hosts already in the stored order. The non-initial pass stores
     * candidates and schedules the secondary ping.
     */
    override fun requestConnection(
        forceRegular: Boolean,
        resetBeforeUpdate: Boolean,
        initialEvaluation: Boolean,
        isStopped: () -> Boolean
    ): Completable {
        if (!networkProfiler.isConnected()) {
            return Completable.complete()
        }
        if (networkProfiler.isMetered()) {
            return Completable.complete()
        }
        if (isStopped()) {
            return Completable.complete()
        }
        // The protocol filter is captured once here, at call time, not per emission.
        val protocols = cache.getSettings().getFilteredShortcuts()
        return cache.getShortcutGroups(ApiGroupType.PICKER)
            .map { shortcut ->
                val locations = shortcut.shortcuts.mapNotNull { location ->
                    // A cluster is pinged again when forced, never pinged, or pinged more than 5 minutes ago
                    val clusters = location.clusters.filter { cluster ->
                        val elapsed = System.currentTimeMillis() - cluster.pingedAt
                        // Example: a cluster pinged 200000 ms ago with ping 40 is skipped unless
                        // forceRegular is set; once 300001 ms have passed it is kept.
                        forceRegular || elapsed > 300000L || cluster.ping == Int.MAX_VALUE
                    }
                    // Shortcuts left with no clusters are dropped. The filter after this repeats
                    // the same emptiness check.
                    if (clusters.isEmpty()) null else location.copy(clusters = clusters)
                }.filter { it.clusters.isNotEmpty() }
                // The group is copied with the reduced shortcut list. On the initial evaluation
                // the next step skips the protocol filter, so clusters of every protocol stay
                // candidates.
                shortcut.copy(shortcuts = locations)
            }
            .map { shortcuts ->
                if (!initialEvaluation) filterGroup(shortcuts, protocols) else shortcuts
            }
            .flatMap { shortcut ->
                val lastLocation = clientLocationProvider.cache.getLocation()
                // The client location comes first from the cached last location. Failing that,
                // when a geocoder exists and a last country code is known, that code is geocoded:
                // through Maybe.create on API 33 and later, or through GeocodeEmitter below that.
                // In every other case the Maybe is empty.
                val location: Maybe<Location> = if (lastLocation != null) {
                    Maybe.just(lastLocation)
                } else if (!Geocoder.isPresent()) {
                    Maybe.empty()
                } else {
                    val locationName = clientLocationProvider.cache.getLastCountryCode()
                    if (locationName.isEmpty()) {
                        Maybe.empty()
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        Maybe.create { emitter -> clientLocationProvider.searchLocation(locationName, emitter) }
                    } else {
                        Maybe.create(GeocodeEmitter(clientLocationProvider, locationName))
                    }
                }
                // Clusters are flattened across shortcuts and de-duplicated by id before sorting.
                val clusters = shortcut.shortcuts.flatMap { it.clusters }.distinctBy { it.id }
                // Sorts nearest first using distanceTo; with no location the unsorted list passes
                // through. Example: 900 km, 50 km and 300 km become 50, 300, 900.
                location.map { here -> clusters.sortedBy { distanceTo(here, it) } }
                    .defaultIfEmpty(clusters)
            }
            .doOnSuccess { clusters ->
                if (!initialEvaluation) {
                    // Only on the non-initial pass are the host names stored, in distance order,
                    // and the secondary ping job enqueued with the same flags.
                    cache.setInitialPingCandidates(clusters.map { it.hostName })
                    // The secondary ping waits 10 s when there are clusters to ping
                    val delay = if (clusters.isNotEmpty()) 10000L else 0L
                    workerComposer.enqueueWork(
                        "KEY_PING_NODES_SECONDARY",
                        PingNodesWorker::class.java,
                        delay,
                        SecondaryPingFlagsSetter(forceRegular, resetBeforeUpdate)
                    )
                }
            }
            .map { clusters ->
                if (initialEvaluation) {
                    // On the initial pass, hosts already in the stored order are skipped. getOrder
                    // is read again for every cluster.
                    clusters.filter { !cache.getOrder().contains(it.hostName) }
                } else {
                    clusters
                }
            }
            .flatMapCompletable { clusters ->
                if (!isStopped()) {
                    // Clusters sharing a host are pinged once; the result is copied to the others
                    val clustersByHost = clusters.groupBy { it.hostName }
                    // Only hosts with two or more clusters are kept here, since a host with a
                    // single cluster needs no copying.
                    val sharedHosts = clustersByHost.filter { it.value.size > 1 }
                    // The first cluster for each host is the one actually pinged.
                    val uniqueClusters = clusters.distinctBy { it.hostName }
                    // takeWhile checks isStopped and connectivity as each host is emitted.
                    // flatMapSingle runs without a concurrency limit, so hosts are emitted and
                    // pinged together rather than one after another. Each result is saved for
                    // every cluster on that host, or only for the pinged cluster.
                    Flowable.fromIterable(uniqueClusters).takeWhile { !isStopped() && networkProfiler.isConnected() }
                        .flatMapSingle { cluster -> pingChecker.loadPingAsync(cluster) { pingChecker(it.hostName) } }
                        .doOnNext { result -> (sharedHosts[result.cluster.hostName] ?: listOf(result.cluster)).forEach { saveCluster(it, result.ping) } }
                        .toList()
                        .ignoreElement()
                } else {
                    // Stopped before pinging, so nothing is saved.
                    Completable.complete()
                }
            }
    }

    override fun getCachedEntity(): ConnectionPreference {
        // The cached cluster protocol is matched to a preference by enum name; no match falls back
        // to Auto.
        return ConnectionPreference.values().firstOrNull { it.name == cache.getClusterProtocol().name } ?: ConnectionPreference.Auto
    }

    /**
     * The three values are read when this method is called. zip then combines them with the
     * request fields into one event, sent through appAnalyticsApi.
     */
    override fun startConnection(request: ReportIssueRequest): Completable {
        val countryCode = Single.just(cache.getLastCountryCode())
        val lastError = Single.just(cache.getShortcutLastError(request.groupSlug))
        val profile = Single.just(cache.getUserId())
        return Single.zip(countryCode, lastError, profile) { countryCode, lastError, profile ->
            AnalyticsEventAppVpnEnd(
                request.userFeedback,
                request.timestamp,
                request.shortcutSlug,
                countryCode,
                lastError,
                request.nodeAddress,
                request.nodeId,
                request.nodeProtocol,
                profile
            )
        }
            .flatMapCompletable { req ->
                appAnalyticsApi.sendProfileRequest(req)
            }
    }

    override fun connectTo(request: ProfileRequest): Completable {
        // ClearWeb sets the web enhancer flag; any other enhancer value sets the notifications
        // flag.
        return Completable.fromAction { if (request.enhancer == OAuthRequestMapper.ClearWeb) cache.setEnhancersWebEnabled(request.isEnabled) else cache.setNotificationsEnabled(request.isEnabled) }
    }

    override fun getConnectAction() : Completable {
        // Replaces the stored stats with a freshly constructed VpnErrorEvent.
        return Completable.fromAction { cache.setAdblockStats(VpnErrorEvent()) }
    }

    override fun setKillSwitch(force: Boolean) {
        // Example: synced at 1000000 ms with a TTL of 600 gives a threshold of 600000 ms, so a
        // sync is enqueued from 1600001 ms on. force only goes to the worker; it does not bypass
        // this check.
        if(System.currentTimeMillis() - cache.getShortcutsSyncedAt() > cache.getShortcutsCacheTtl() * 1000) {
            workerComposer.enqueueWork(
                workName = "KEY_SYNC_SHORTCUTS",
                workerClass = SyncShortcutsWorker::class.java,
                configure = IsForcedFlagSetter(force)
            )
        }
    }

    override fun setFlags(
        regular: Boolean,
        firstRun: Boolean
    ) {
        // Regular ping job under KEY_PING_NODES, the name clearState cancels.
        workerComposer.enqueueWork(
            workName = "KEY_PING_NODES",
            workerClass = PingNodesWorker::class.java,
            configure = PingFlagsSetter(
                regular,
                firstRun
            )
        )
    }

    override fun fetchNodeInfo(id: String): Maybe<Shortcut> {
        // fetchNodeInfo, observeNode and fetchNodeByName all apply filterShortcut with the
        // settings current when each value arrives.
        return cache.getShortcutWithClusters(id)
            .map { filterShortcut(it, cache.getSettings().getFilteredShortcuts()) }
    }

    override fun observeNode(shortcutId: String): Flowable<Shortcut> {
        return cache.observeShortcutWithClusters(shortcutId)
            .map { filterShortcut(it, cache.getSettings().getFilteredShortcuts()) }
    }

    override fun reconnect() {
        // Results arrive through observeLocation and progress through observeServerInfo, both
        // backed by speedTestPipe.
        speedTest.start(SpeedTestRunner.TestType.BOTH)
    }

    override fun refresh() {
        // Pushes Unit into the dashboard pipe, which observeCompletion exposes.
        updateDashboardStatsPipe.state.onNext(Unit)
    }

    override fun fetchNodeByName(shortcutSlug: String): Maybe<Shortcut> {
        return cache.getShortcutWithClustersBySlug(shortcutSlug)
            .map { filterShortcut(it, cache.getSettings().getFilteredShortcuts()) }
    }

    override fun observeData(): Maybe<*> {
        // The filter is read once at call time, as in requestConnection. The same picker groups
        // are returned without pruning for staleness.
        val protocols = cache.getSettings().getFilteredShortcuts()
        return cache.getShortcutGroups(ApiGroupType.PICKER)
            .map { filterGroup(it, protocols) }
    }

    override fun observeNodeList(): Maybe<List<ShortcutGroup>> {
        // The filter settings are re-read for each emitted list.
        return cache.getPickerAndStreamingGroups()
            .map { filterGroups(it, cache.getSettings().getFilteredShortcuts()) }
    }

    override fun observeServer(id: String): Flowable<ShortcutGroup> {
        // observeServer and findNode look the group up by id and by slug respectively, and filter
        // each emission with the current settings.
        return cache.observeShortcutGroup(id)
            .map { filterGroup(it, cache.getSettings().getFilteredShortcuts()) }
    }

    override fun findNode(slug: String): Flowable<ShortcutGroup> {
        return cache.observeShortcutGroupBySlug(slug)
            .map { filterGroup(it, cache.getSettings().getFilteredShortcuts()) }
    }

    override fun setAutoConnect(enabled: Boolean): Completable {
        return Completable.fromAction { cache.setSplitTunnelingEnabled(enabled) }
    }

    override fun getNodeStatus(): Protocol {
        return cache.getClusterProtocol()
    }

    override fun observeStatusMessages(): Flowable<Triple<String, String, VpnStateInfo>> {
        return vpnManagerV2.observeStatusMessages()
    }

    override fun fetchNodeDetails(slug: String): Maybe<GroupWithShortcuts> {
        return cache.getShortcutWithGroup(slug)
    }

    override fun observeRetries(): Flowable<Unit> {
        return networkProfiler.observeChanges()
    }

    override fun saveExcludedApps(apps: List<String>): Completable {
        return Completable.fromAction { cache.setVpnDisallowedApps(apps) }
    }

    override fun observeShortcutEnabled(): Flowable<Boolean> = cache.observeSplitTunneling()

    override fun observeAllowed(): Flowable<Boolean> {
        return networkProfiler.observeConnectivity()
    }

    override fun getLastStatus(): Triple<String, String, VpnStateInfo> {
        return vpnManagerV2.getLastStatus()
    }

    override fun observeTraffic(startTime: Long, endTime: Long, interval: Long): Maybe<UsageStats> {
        return cache.getUsage(startTime, endTime, interval)
    }

    override fun observeExcluded(): Flowable<List<String>> {
        return cache.vpnDisallowedApp()
    }

    override fun observeProfile(): Single<NetworkSecurity> {
        return networkProfiler.observeNetworks()
    }

    override fun getPreferences(): ShortcutSettings {
        return cache.getShortcutSettings()
    }

    /** Stores a measured ping (a host that did not answer counts as unreachable). */
    private fun saveCluster(cluster: Cluster, ping: Int) {
        // A negative ping means no answer. For example, -1 is stored as Int.MAX_VALUE, which makes
        // requestConnection pick the cluster again on its next pass.
        cache.upsertCluster(cluster.copy(ping = if (ping < 0) Int.MAX_VALUE else ping, pingedAt = System.currentTimeMillis()))
    }

    /** Metres from the client's location to the cluster. */
    private fun distanceTo(here: Location, cluster: Cluster): Float {
        val result = FloatArray(1)
        // distanceBetween writes its results into the array; index 0 holds the distance.
        Location.distanceBetween(here.latitude, here.longitude, cluster.latitude, cluster.longitude, result)
        return result[0]
    }
}
