package app.vpn

import android.location.Geocoder
import android.location.Location
import android.os.Build
import api.ActiveShortcutInfo
import api.AnalyticsEventAppVpnEnd
import api.ApiGroupType
import api.Protocol
import api.UsageCacheEntry
import api.VpnStateInfo
import api.localize
import app.prefs.AppState
import com.dorbevan.clearvpn.android.data.cache.entity.ConnectionPreference
import com.dorbevan.clearvpn.android.data.worker.PingNodesWorker
import com.dorbevan.clearvpn.android.data.worker.SyncShortcutsWorker
import common.Triplet
import domain.ProfileRequest
import app.model.ReportIssueRequest
import app.model.ShortcutAction
import domain.ShortcutActionEvent
import domain.ShortcutGroupType
import domain.toApiGroupType
import entity.Cluster
import entity.GroupEntity
import entity.GroupWithShortcuts
import entity.ProtocolOption
import entity.Shortcut
import app.bundles.ShortcutClusterCrossRef
import entity.ShortcutEntity
import entity.ShortcutGroup
import entity.ShortcutsBundle
import entity.UsageStats
import entity.filterGroup
import entity.filterShortcut
import entity.filterShortcuts
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import app.auth.CompletableCalls
import app.model.NetworkInfo
import app.auth.NetworkProfiler
import app.auth.ResponseFetcher
import network.VpnErrorEvent
import app.core.ActionStore
import app.core.ProgressState
import app.core.StartupState
import app.work.PickAllShortcutsRequest
import speedtest.SpeedTestFlows
import speedtest.SpeedTestProgress
import speedtest.SpeedTestRunner
import app.work.IsForcedFlagSetter
import work.PingFlagsSetter
import work.SecondaryPingFlagsSetter
import work.SyncShortcutsRequest
import app.work.WorkScheduler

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
     * Idle is posted before the manager starts so observers begin from a known state.
     */
    override fun start() {
        userShortcutActionPipe.post(ShortcutAction.Idle)
        vpnManagerV2.start()
    }
    override fun handleEvent(request: ShortcutActionEvent) {
        // The Connect action is posted before the event is delegated, so observers see it even if
        // the manager emits synchronously.
        userShortcutActionPipe.post(ShortcutAction.Connect(request.id))
        vpnManagerV2.handleEvent(request)
    }

    /**
     * With LATEST backpressure, a slow subscriber sees only the most recent shortcut action.
     */
    override fun observeShortcutsActionState(): Flowable<ShortcutAction> {
        return userShortcutActionPipe.state.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun requestShortcuts(request: SyncShortcutsRequest): Completable {
        // When offline this completes without touching the cache, so the update time and cooldown
        // keep their previous values.
        if(!networkProfiler.isConnected()) {
            return Completable.complete()
        }
        return api.fetch(PickAllShortcutsRequest())
            .q(Schedulers.io())
            .doOnSuccess { response ->
                cache.saveShortcutsUpdateTime(System.currentTimeMillis())
                // cacheTtl is stored as a cooldown in seconds; refreshShortcutsIfNeeded multiplies
                // it by 1000 before comparing milliseconds.
                cache.saveSyncCooldown(response.cacheTtl)
                val images = ArrayList<String>()
                val headers = response.groups.map { it.images["header"] ?: "" }
                // Groups without a header image are skipped. Icons are de-duplicated across all
                // groups before preloading.
                images.addAll(headers.filter { it.isNotEmpty() })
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
                    // A group's protocols are the union of node protocols over every cluster of
                    // every shortcut in that group.
                    val groupProtocols = group.shortcuts.map { shortcut ->
                        shortcut.clusters.map { cluster -> cluster.nodes.map { it.protocol } }
                    }.flatten().flatten().toSet()
                    groups.add(
                        GroupEntity(
                            group.id,
                            group.slug,
                            localize(group.title, false),
                            localize(group.description, false),
                            localize(group.subtitle, false),
                            localize(group.captions.tertiary, false),
                            localize(group.captions.secondary, false),
                            localize(group.captions.primary, false),
                            group.images["header"] ?: "",
                            localize(group.badge, false),
                            group.access,
                            group.type,
                            System.currentTimeMillis(),
                            0,
                            0L,
                            0L,
                            "",
                            groupProtocols,
                            group.style
                        )
                    )
                    for (shortcut in group.shortcuts) {
                        val groupId = group.id
                        // A shortcut's protocols are the union of node protocols over its own
                        // clusters.
                        val shortcutProtocols = shortcut.clusters.map { cluster ->
                            cluster.nodes.map { it.protocol }
                        }.flatten().toSet()
                        shortcuts.add(
                            ShortcutEntity(
                                shortcut.id,
                                groupId,
                                localize(shortcut.title, false),
                                localize(shortcut.subtitle, false),
                                localize(shortcut.subtitle, true),
                                shortcut.access,
                                shortcut.images["icon"] ?: "",
                                shortcut.color,
                                shortcut.slug,
                                localize(shortcut.captions.tertiary, false),
                                localize(shortcut.captions.secondary, false),
                                localize(shortcut.captions.primary, false),
                                localize(shortcut.link.title, false),
                                shortcut.link.destination.id,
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
                            val countryCode = cluster.geo.countryCode.ifEmpty { Locale.US.country }
                            Cluster(
                                cluster.id,
                                cluster.host,
                                cluster.nodes.map { ProtocolOption(it.protocol, it.port) },
                                countryCode,
                                cluster.geo.latitude,
                                cluster.geo.longitude,
                                localize(cluster.geo.name, false),
                                cluster.weight,
                                cluster.priority,
                                Int.MAX_VALUE,
                                localize(cluster.geo.name, true),
                                0L
                            )
                        }
                        // The same cluster can appear under several shortcuts. Every
                        // shortcut–cluster pair is kept as a cross reference, while the cluster
                        // list is de-duplicated by id when the bundle is built.
                        clusters.addAll(shortcutClusterList)
                        for (cluster in shortcutClusterList) {
                            shortcutClusters.add(ShortcutClusterCrossRef(shortcut.id, cluster.id))
                        }
                    }
                }
                // distinctBy keeps the first cluster seen for each id, so later copies under other
                // shortcuts are dropped.
                ShortcutsBundle(groups, shortcuts, clusters.distinctBy { it.id }, shortcutClusters)
            }
            .flatMapCompletable { entities ->
                Completable.fromAction(SaveShortcutsAction(this, entities, request))
            }
            .h(RepositoryActions(this, 1))
            .subscribeOn(Schedulers.io())
    }

    override fun testLocation() {
        speedTest.stop()
    }

    /**
     * Filter settings are read again for each emission, so a settings change takes effect only on
     * the next cache emission.
     */
    override fun observeShortcuts(): Flowable<List<Shortcut>> {
        return cache.observeShortcutList()
            .map { list ->
                filterShortcuts(list, cache.getSettings().getFilteredShortcuts())
            }
    }

    /**
     * These names must match the unique work names enqueued by ping and pingServers, or that work
     * is not cancelled.
     */
    override fun clearState() {
        workerComposer.workManager.cancelUniqueWork("KEY_PING_NODES")
        workerComposer.workManager.cancelUniqueWork("KEY_PING_NODES_SECONDARY")
    }

    override fun emitHomeUiFlags(): Flowable<Pair<Boolean, Boolean>> {
        // The pair holds the map flag first and the region label flag second.
        return Flowable.combineLatest(
            cache.observeShouldShowMap(),
            cache.observeShouldShowRegionLabel()
        ) { clearWeb, clearShield -> clearWeb to clearShield }
    }
    override fun onSignOut() {
        cache.resetAll()
    }

    override fun shortcutsChangeFlag(): Flowable<Boolean> {
        return manualDisconnectPipe.observePipe()
    }

    /**
     * false is posted when shortcuts change and true when the VPN is stopping. Subscribers of
     * shortcutsChangeFlag receive these values.
     */
    override fun onShortcutsChanged() {
        manualDisconnectPipe.state.accept(false)
    }
    override fun onVpnStopping() {
        manualDisconnectPipe.state.accept(true)
    }

    override fun appVpnErrorEvents(): Single<VpnErrorEvent> {
        return Single.fromCallable(StatusChangeEndMarker(this))
    }
    override fun appVpnIncomingTraffic(): Flowable<Unit> {
        return updateDashboardStatsPipe.state.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun appVpnActiveShortcut(): Single<ActiveShortcutInfo> {
        return Single.fromCallable(ActiveShortcutCallable(this))
    }
    /**
     * The result is true only when both counts are above zero.
     */
    override fun appVpnTrafficUpdated(): Single<Boolean> {
        return Single.zip(
            cache.observeShortcutsListUpdated(),
            cache.observeSortedShortcutsChanged()
        ) { groupsCount, shortcutsCount -> groupsCount > 0 && shortcutsCount > 0 }
    }

    override fun appVpnSessionLabel(): Single<Int> {
        return Single.just(cache.getVersion())
    }

    override fun appVpnTier(): UsageCacheEntry {
        return cache.getMapping()
    }

    override fun observePendingShortcut() : Flowable<PendingShortcut> {
        return cache.observePendingShortcut()
    }

    override fun locationSpeedProgressFlow(): Flowable<SpeedTestProgress> {
        return speedTestPipe.progressFlow()
    }
    override fun locationSpeedResultFlow(): Flowable<SpeedTestProgress> {
        return speedTestPipe.resultFlow()
    }

    override fun locationLatencySessionId(): UsageEntity? {
        return cache.getPendingOperation()
    }
    override fun locationNetwork(): UsageEntity? {
        return cache.getSubscriptionInfo()
    }

    override fun pingPendingEnabled(): Flowable<Boolean> {
        return cache.observePendingOperation()
    }

    override fun pingServers(
        forceRegular: Boolean,
        resetBeforeUpdate: Boolean,
        initialEvaluation: Boolean,
        isStopped: () -> Boolean
    ): Completable {
        // Pinging is skipped entirely when there is no connection, when the network is metered, or
        // when the caller has already stopped.
        if (!networkProfiler.isConnected()) {
            return Completable.complete()
        }
        if (networkProfiler.isMetered()) {
            return Completable.complete()
        }
        if (isStopped()) {
            return Completable.complete()
        }
        val protocols = cache.getSettings().getFilteredShortcuts()
        return cache.getShortcutsByGroupType(ApiGroupType.PICKER)
            .map { shortcut ->
                val locations = shortcut.locations.mapNotNull { location ->
                    // A cluster is pinged again when forced, never pinged, or pinged more than 5 minutes ago
                    val clusters = location.clusters.filter { cluster ->
                        val elapsed = System.currentTimeMillis() - cluster.lastPingTime
                        // 300000 ms is 5 minutes. A cluster built by requestShortcuts starts with
                        // ping Int.MAX_VALUE and lastPingTime 0, so its first run always selects
                        // it.
                        forceRegular || elapsed > 300000L || cluster.ping == Int.MAX_VALUE
                    }
                    if (clusters.isEmpty()) null else location.copy(clusters = clusters)
                }.filter { it.clusters.isNotEmpty() }
                shortcut.copy(locations = locations)
            }
            .map { shortcuts ->
                if (!initialEvaluation) filterShortcut(shortcuts, protocols) else shortcuts
            }
            .flatMap { shortcut ->
                val lastLocation = clientLocationProvider.store.getLastLocation()
                val location: Maybe<Location> = if (lastLocation != null) {
                    Maybe.just(lastLocation)
                } else if (!Geocoder.isPresent()) {
                    Maybe.empty()
                } else {
                    val locationName = clientLocationProvider.store.getLocationName()
                    if (locationName.isEmpty()) {
                        Maybe.empty()
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        Maybe.create { emitter -> clientLocationProvider.geocode(locationName, emitter) }
                    } else {
                        Maybe.create(GeocodeOnSubscribe(clientLocationProvider, locationName))
                    }
                }
                val buildClusters = ClusterListBuilder(shortcut, protocols, this, resetBeforeUpdate, initialEvaluation)
                location.map { LocationWrapper(it) }
                    .f(OptionalValue<Location>(null))
                    .map { buildClusters(it) }
            }
            .doOnSuccess { clusters ->
                if (!initialEvaluation) {
                    // This stores the hosts that the initial-evaluation branch filters out later,
                    // so it must run before the secondary work is enqueued.
                    cache.saveScheduledHosts(clusters.map { it.host })
                    // The secondary ping waits 10 s when there are clusters to ping
                    val delay = if (clusters.isNotEmpty()) 10000L else 0L
                    // The secondary ping is queued only after a regular run, starting 10 s later
                    // when clusters were found and immediately when none were.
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
                    // An initial evaluation skips hosts that a regular run saved as scheduled, so
                    // those hosts wait for the secondary ping instead of being pinged twice.
                    clusters.filter { !cache.getScheduledHosts().contains(it.host) }
                } else {
                    clusters
                }
            }
            .flatMapCompletable { clusters ->
                if (!isStopped()) {
                    // Clusters sharing a host are pinged once; the result is copied to the others
                    val clustersByHost = clusters.groupBy { it.host }
                    // Only hosts with more than one cluster are kept here. For example, clusters A
                    // and B on host h and C on host g give uniqueClusters [A, C] and sharedHosts
                    // {h: [A, B]}, so B gets A's result without being pinged.
                    val sharedHosts = clustersByHost.filter { it.value.size > 1 }
                    val uniqueClusters = clusters.distinctBy { it.host }
                    val pingCluster = ClusterPinger(this)
                    val networkCheck = PingNetworkCheck(this)
                    val stopCheck = StopCheck(isStopped)
                    val updateDuplicates = DuplicateClusterUpdater(sharedHosts, this)
                    val pinged = Flowable.fromIterable(uniqueClusters).k { pingCluster(it) }
                    val checked = dm.p0_2(dm.p0_2(pinged) { networkCheck(it) }) { stopCheck(it) }
                    dm.o0_2(checked) { PingResultFilter(it) }
                        .doOnNext { updateDuplicates(it) }
                        .toList()
                        .ignoreElement()
                } else {
                    Completable.complete()
                }
            }
    }

    override fun debugRequiresDebug(): ConnectionPreference {
        return cache.getSettings().shouldReapplyRace()
    }

    override fun reportConnectionEnd(request: ReportIssueRequest): Completable {
        // Single.just reads the country code and last error when this method is called, not when
        // the result is subscribed.
        val countryCode = Single.just(cache.getCountryCode())
        val lastError = Single.just(cache.getLastError(request.id))
        val profile = cache.getProfile().toSingle()
        return Single.zip(countryCode, lastError, profile) { countryCode, lastError, profile ->
            AnalyticsEventAppVpnEnd(
                request.message,
                request.subject,
                request.name,
                countryCode,
                lastError,
                request.email,
                request.details,
                request.issueType,
                profile.id
            )
        }
            .flatMapCompletable { req ->
                appAnalyticsApi.sendSettingsRequest(req)
            }
    }

    override fun reportProfileChange(request: ProfileRequest): Completable {
        return Completable.fromAction(ProfileChangeAction(request, this))
    }

    override fun resetStats() : Completable {
        return Completable.fromAction(ResetStatsAction(this))
    }

    override fun refreshShortcutsIfNeeded(force: Boolean) {
        // The check uses milliseconds since the last successful sync. For example, a cooldown of
        // 3600 and a sync two hours ago gives 7200000 > 3600000, so work is enqueued. The force
        // flag is only handed to the worker and does not bypass this check.
        if(System.currentTimeMillis() - cache.getShortcutsUpdateTime() > cache.getSyncCooldown() * 1000) {
            workerComposer.enqueueWork(
                workName = "KEY_SYNC_SHORTCUTS",
                workerClass = SyncShortcutsWorker::class.java,
                configure = IsForcedFlagSetter(force)
            )
        }
    }

    override fun ping(
        regular: Boolean,
        firstRun: Boolean
    ) {
        workerComposer.enqueueWork(
            workName = "KEY_PING_NODES",
            workerClass = PingNodesWorker::class.java,
            configure = PingFlagsSetter(
                regular,
                firstRun
            )
        )
    }

    override fun findShortcutGroup(id: String): Maybe<ShortcutGroup> {
        return cache.getShortcutGroup(id)
            .map { filterGroup(it, cache.getSettings().getFilteredShortcuts()) }
    }

    override fun observeShortcut(shortcutId: String): Flowable<Shortcut> {
        return cache.observeShortcut(shortcutId)
            .map { filterShortcut(it, cache.getSettings().getFilteredShortcuts()) }
    }

    override fun startSpeedTest() {
        speedTest.start(SpeedTestRunner.TestType.DOWNLOAD_AND_UPLOAD)
    }

    override fun updateDashboardStats() {
        updateDashboardStatsPipe.state.accept(Unit)
    }

    override fun findShortcutGroupBySlug(shortcutSlug: String): Maybe<ShortcutGroup> {
        return cache.getShortcutGroupBySlug(shortcutSlug)
            .map { filterGroup(it, cache.getSettings().getFilteredShortcuts()) }
    }

    override fun getPickerShortcuts(): Maybe<*> {
        val pickerMapper = PickerShortcutsMapper(this)
        return cache.getShortcutsByGroupType(toApiGroupType(ShortcutGroupType.Picker))
            .map { pickerMapper(it) }
    }

    override fun getShortcuts(): Maybe<List<Shortcut>> {
        return cache.getShortcuts()
            .map { filterShortcuts(it, cache.getSettings().getFilteredShortcuts()) }
    }

    override fun observeShortcutGroup(id: String): Flowable<ShortcutGroup> {
        return cache.observeShortcutGroup(id)
            .map { filterGroup(it, cache.getSettings().getFilteredShortcuts()) }
    }

    override fun observeShortcutBySlug(slug: String): Flowable<Shortcut> {
        return cache.observeShortcutBySlug(slug)
            .map { filterShortcut(it, cache.getSettings().getFilteredShortcuts()) }
    }

    override fun saveSetting(enabled: Boolean): Completable {
        return Completable.fromAction(SaveSettingAction(this, enabled))
    }

    override fun getSelectedProtocol(): Protocol {
        return cache.getSelectedProtocol()
    }

    override fun observeVpnStatus(): Flowable<Triplet<String, String, VpnStateInfo>> {
        return vpnManagerV2.observeVpnStatus()
    }

    override fun getGroupBySlug(slug: String): Maybe<GroupWithShortcuts> {
        return cache.getGroupBySlug(slug)
    }

    override fun observeNetworkChanges(): Flowable<Unit> {
        return networkProfiler.observeChanges()
    }

    override fun saveExcludedApps(apps: List<String>): Completable {
        return Completable.fromAction(SaveAppsAction(this, apps))
    }

    override fun observeConnectivity(): Flowable<Boolean> {
        return networkProfiler.observeConnectivity()
    }

    override fun getVpnStatus(): Triplet<String, String, VpnStateInfo> {
        return vpnManagerV2.getVpnStatus()
    }

    override fun getUsageStats(startTime: Long, endTime: Long, interval: Long): Maybe<UsageStats> {
        return cache.getUsageStats(startTime, endTime, interval)
    }

    override fun observeExcludedApps(): Flowable<List<String>> {
        return cache.observeExcludedApps()
    }

    override fun getNetworkInfo(): Single<NetworkInfo> {
        return networkProfiler.getNetworkInfo()
    }

    override fun getPendingShortcut(): PendingShortcut {
        return cache.getPendingShortcut()
    }

}
