/*
 * Routes a stream of app events from the EventRelay to the analytics collaborators and to the
 * AppState cache. Once onSessionEnd subscribes, each event passes through a single when that
 * either forwards its fields to trackers or first reads and writes cache keys that link related
 * events. The largest shared state is a per-shortcut record (location, hashtags, node label and
 * slug, ping, tap time). NodeShared fills it, NodeOpened rewrites it, and NodeDetailOpened reads
 * it. NodeCreated and NodeFailed report it and then reset it. Campaign launch tracking depends on
 * a cache flag that Cancelled arms and the next CampaignAttributed clears.
 */
package app.analytics

import app.api.model.UserBundle
import app.auth.NetworkProfiler
import app.core.EventRelay
import app.prefs.AppState
import app.usecase.plusAssign
import app.vpn.ServiceRepository
import java.time.Instant
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Every collaborator arrives through the constructor. Apart from the subscription container, the
 * class keeps no state of its own, so anything remembered between events lives in cache. As a
 * SessionCallback, its onSessionEnd is what starts the routing.
 */
class AnalyticsRouter(
    private val firebaseAnalyticsService: UserAnalytics,
    private val dataHubAnalyticsService: Tracker,
    private val appsFlyerAnalyticsService: EventTracker,
    private val oneSignalAnalyticsService: SdkTracker,
    private val zendeskAnalyticsService: IdentityUpdater,
    private val sentryAnalyticsService: Logger2,
    private val marketingService: ServiceRepository,
    private val analyticsPipe: EventRelay,
    private val cache: AppState,
    private val networkProfiler: NetworkProfiler
) : SessionCallback {
    
    /**
     * Holds the subscription made in onSessionEnd. Each call of onSessionEnd adds one more, and
     * while several are active every event is handled once per subscription, repeating all cache
     * writes and tracker calls.
     */
    private val disposables = CompositeDisposable()
    
    /**
     * This class routes no event before this callback has run.
     */
    override fun onSessionEnd() {
        // BUFFER queues every event without dropping any when the handler lags. subscribeOn places
        // the subscription on the io scheduler, while observeOn moves every handler below onto the
        // Android main thread, so all cache writes and tracker calls run there in emission order.
        val disposable = analyticsPipe.relay
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { evt ->
                when (evt) {
                    // Every Shown event overwrites the first-launch timestamp with the current
                    // epoch milliseconds, not only the first one, and then calls
                    // dataHubAnalyticsService.onBackground.
                    AppEvent.Shown -> {
                        cache.setFirstLaunchTimestamp(Instant.now().toEpochMilli())
                        dataHubAnalyticsService.onBackground()
                    }

                    // Arms the launch flag, so the next CampaignAttributed event records a launch.
                    AppEvent.Cancelled -> cache.setShouldTrackAppLaunch(true)

                    is AppEvent.CampaignAttributed -> {
                        val rank = evt.rank
                        val utmMedium = evt.utmMedium
                        val utmSource = evt.utmSource
                        val utmCampaign = evt.utmCampaign

                        // Launch tracking happens once per arming. With the flag true, the first
                        // attribution stores the time and the UTM bundle, clears the flag and
                        // calls trackAppLaunch. A second attribution that arrives before another
                        // Cancelled finds the flag false and changes nothing.
                        if (cache.shouldTrackAppLaunch()) {
                            cache.setAppLaunchTimestamp(Instant.now().toEpochMilli())
                            cache.setShouldTrackAppLaunch(false)
                            // rank is kept in the cached bundle with the UTM fields, but it is not
                            // passed to trackAppLaunch.
                            cache.setSubscriptionInfo(UtmBundle(rank, utmMedium, utmSource, utmCampaign))
                            dataHubAnalyticsService.trackAppLaunch(utmMedium, utmSource, utmCampaign)
                        }
                    }

                    // The bare object events here carry no data, and each maps to exactly one
                    // dataHubAnalyticsService call.
                    AppEvent.Rated -> dataHubAnalyticsService.onDestroy()
                    AppEvent.Searched -> dataHubAnalyticsService.closeSession()
                    AppEvent.Idle -> dataHubAnalyticsService.enableReporting()
                    AppEvent.Hidden -> dataHubAnalyticsService.pauseSession()
                    AppEvent.Ready -> dataHubAnalyticsService.disableReporting()

                    is AppEvent.CampaignTracked -> {
                        val utmMedium = evt.utmMedium
                        val utmSource = evt.utmSource
                        val utmCampaign = evt.utmCampaign

                        // Chooses which UTM values to report. A stored pending operation wins when
                        // it exists and its destination is neither -1 nor 9. For example,
                        // destination 4 reports the stored medium, source and campaign and ignores
                        // the event's own. Destination -1, destination 9 or no stored operation
                        // reports the event's values.
                        val utmStoredContent = cache.getPendingOperation()
                        // 9 is the value of DeepLinkKind.SHORTCUTS
                        val shouldOverride = utmStoredContent != null &&
                            utmStoredContent.destination != -1 &&
                            utmStoredContent.destination != 9

                        if (shouldOverride) {
                            utmStoredContent?.let {
                                dataHubAnalyticsService.logAdClick(
                                    it.utmMedium,
                                    it.utmSource,
                                    it.utmCampaign
                                )
                            }

                            // Only this override branch sets the subscription info back to null;
                            // CampaignAttributed is the other place that writes it.
                            cache.setSubscriptionInfo(null)
                        } else {
                            dataHubAnalyticsService.logAdClick(utmMedium, utmSource, utmCampaign)
                        }
                    }

                    AppEvent.Saved -> dataHubAnalyticsService.onResume()
                    is AppEvent.Loaded -> dataHubAnalyticsService.startSession()
                    is AppEvent.Exit -> dataHubAnalyticsService.checkConnectivity()

                    is AppEvent.BannerClicked -> {
                        val location = evt.location
                        // These five branches differ only in the fixed first argument they give
                        // setRegion along with the event's location. Logout below passes
                        // "external_link" as both arguments.
                        dataHubAnalyticsService.setRegion("google", location)
                    }

                    is AppEvent.BannerShown -> {
                        val location = evt.location
                        dataHubAnalyticsService.setRegion("fb", location)
                    }

                    is AppEvent.ScreenViewed -> {
                        val location = evt.location
                        dataHubAnalyticsService.setRegion("apple", location)
                    }

                    is AppEvent.BannerDismissed -> {
                        val location = evt.location
                        dataHubAnalyticsService.setRegion("setapp", location)
                    }

                    is AppEvent.LinkOpened -> {
                        val location = evt.location
                        dataHubAnalyticsService.setRegion("email", location)
                    }

                    is AppEvent.Logout -> dataHubAnalyticsService.setRegion("external_link", "external_link")

                    is AppEvent.TooltipShown -> {
                        val location = evt.location
                        // Only the location goes to setLocale; no cache key is read or written.
                        dataHubAnalyticsService.setLocale(location)
                    }

                    AppEvent.Scrolled -> dataHubAnalyticsService.onLowMemory()

                    is AppEvent.TooltipDismissed -> {
                        val location = evt.location
                        // The tooltip's location goes to trackProtectionClick unchanged.
                        dataHubAnalyticsService.trackProtectionClick(location)
                    }

                    is AppEvent.Settings2 -> dataHubAnalyticsService.refresh()
                    is AppEvent.Swiped -> dataHubAnalyticsService.openSession()

                    is AppEvent.ShortcutCampaignTracked -> {
                        val groupSlug = evt.groupSlug
                        val shortcutSlug = evt.shortcutSlug
                        val location = evt.location
                        val utmMedium = evt.utmMedium
                        val utmSource = evt.utmSource
                        val utmCampaign = evt.utmCampaign
                        // Passes the event's six fields through unchanged and touches no cache
                        // keys.
                        dataHubAnalyticsService.trackShortcutGroupShown(
                            groupSlug,
                            shortcutSlug,
                            location,
                            utmMedium,
                            utmSource,
                            utmCampaign
                        )
                    }

                    is AppEvent.NodeShared -> {
                        val groupId = evt.groupId
                        val groupSlug = evt.groupSlug
                        val shortcutSlug = evt.shortcutSlug
                        val hashtags = evt.hashtags
                        val nodeId = evt.nodeId
                        val enabled = evt.enabled
                        val location = evt.location
                        val nodeProtocol = evt.nodeProtocol
                        val nodeLabel = evt.nodeLabel
                        val nodeSlug = evt.nodeSlug
                        val position = evt.position
                        // Picks the cache key for this shortcut's record. Every shortcut in group
                        // "optimal_location_group_id" shares the key "optimal-location"; any other
                        // group uses its shortcutSlug. So groupId "optimal_location_group_id" with
                        // shortcutSlug "gaming" gives "optimal-location", while another group with
                        // that slug gives "gaming". The same rule appears in NodeOpened,
                        // NodeCreated, NodeFailed and NodeDetailOpened, so they all address one
                        // record.
                        val counter = if (groupId == "optimal_location_group_id") "optimal-location" else shortcutSlug

                        // Each field is written only while it is empty. The first NodeShared after
                        // a reset therefore fixes location, hashtags, label and slug, and later
                        // shares before NodeCreated or NodeFailed leave them as they are.
                        if (cache.getShortcutLocation(counter).isEmpty()) {
                            cache.setShortcutLocation(counter, location)
                        }

                        if (cache.getShortcutHashtags(counter).isEmpty()) {
                            cache.setShortcutHashtags(counter, hashtags)
                        }

                        if (cache.getShortcutNodeLabel(counter).isEmpty()) {
                            cache.setShortcutNodeLabel(counter, nodeLabel)
                        }

                        if (cache.getShortcutNodeSlug(counter).isEmpty()) {
                            cache.setShortcutNodeSlug(counter, nodeSlug)
                        }

                        // Integer.MAX_VALUE marks an unset ping. The event's position is stored
                        // only in that case, so the first position after a reset is the one
                        // NodeFailed later reports.
                        if (cache.getNodePing(counter) == Integer.MAX_VALUE) {
                            cache.setNodePing(counter, position)
                        }

                        // Unlike the fields above, the tap time is overwritten on every share, so
                        // later reports pair the current time with the most recent tap.
                        cache.setShortcutActivationTap(counter, System.currentTimeMillis())

                        // Reports the event's own values rather than the cached ones, plus the
                        // network type read at the moment the event is handled.
                        dataHubAnalyticsService.trackActivateClick(
                            groupId,
                            groupSlug,
                            shortcutSlug,
                            location,
                            hashtags,
                            enabled,
                            nodeId,
                            nodeProtocol,
                            position,
                            nodeLabel,
                            nodeSlug,
                            networkProfiler.getNetworkType()
                        )
                    }

                    is AppEvent.NodeOpened -> {
                        val groupId = evt.groupId
                        val groupSlug = evt.groupSlug
                        val shortcutSlug = evt.shortcutSlug
                        val enabled = evt.enabled
                        val nodeId = evt.nodeId
                        val nodeProtocol = evt.nodeProtocol
                        val nodeSlug = evt.nodeSlug
                        val position = evt.position
                        val counter = if (groupId == "optimal_location_group_id") "optimal-location" else shortcutSlug
                        // Compares the stored node slug with this event's node to decide which
                        // label and slug to report and keep. Take a stored slug "a" with label
                        // "L". An event for node "a" gives lastSlug "L" and currentSlug "a". An
                        // event for node "b" gives "" and "b". With no stored slug, both become
                        // "". lastSlug therefore carries a stored label value.
                        val lastValue = cache.getShortcutNodeSlug(counter)
                        val lastLabel = cache.getShortcutNodeLabel(counter)
                        val lastSlug = if (lastValue.isNotEmpty() && lastValue == nodeSlug) lastLabel else ""
                        val currentSlug = if (lastValue.isNotEmpty()) nodeSlug else ""
                        // This is the tap time saved by the last NodeShared for this key. After a
                        // reset by NodeCreated or NodeFailed it is 0 until the next share.
                        val timestamp = cache.getShortcutActivationTap(counter)

                        dataHubAnalyticsService.trackActivate(
                            groupId,
                            groupSlug,
                            shortcutSlug,
                            cache.getShortcutHashtags(counter),
                            cache.getShortcutLocation(counter),
                            enabled,
                            timestamp,
                            System.currentTimeMillis(),
                            nodeId,
                            nodeProtocol,
                            position,
                            lastSlug,
                            currentSlug,
                            networkProfiler.getNetworkType()
                        )

                        // Writing the compared results back means a node change clears the stored
                        // label and replaces the slug. NodeCreated, NodeFailed and
                        // NodeDetailOpened then read these rewritten values.
                        cache.setShortcutNodeLabel(counter, lastSlug)
                        cache.setShortcutNodeSlug(counter, currentSlug)

                        // This is the only node branch that also notifies
                        // appsFlyerAnalyticsService and oneSignalAnalyticsService.
                        // oneSignalAnalyticsService receives the cache key, not the raw
                        // shortcutSlug.
                        appsFlyerAnalyticsService.trackContentView(enabled)
                        oneSignalAnalyticsService.onSlugChanged(counter)
                    }

                    is AppEvent.NodeCreated -> {
                        val groupId = evt.groupId
                        val groupSlug = evt.groupSlug
                        val shortcutSlug = evt.shortcutSlug
                        val enabled = evt.enabled
                        val nodeId = evt.nodeId
                        val nodeProtocol = evt.nodeProtocol
                        val priority = evt.priority
                        val counter = if (groupId == "optimal_location_group_id") "optimal-location" else shortcutSlug
                        // Reports the whole stored record with the saved tap time and the current
                        // time side by side. It then resets every field so the next NodeShared
                        // starts a fresh record.
                        val timestamp = cache.getShortcutActivationTap(counter)

                        dataHubAnalyticsService.logTransaction(
                            groupId,
                            groupSlug,
                            shortcutSlug,
                            cache.getShortcutHashtags(counter),
                            cache.getShortcutLocation(counter),
                            enabled,
                            timestamp,
                            System.currentTimeMillis(),
                            nodeId,
                            nodeProtocol,
                            priority,
                            cache.getShortcutNodeLabel(counter),
                            cache.getShortcutNodeSlug(counter)
                            )

                        // The reset values are the very sentinels the NodeShared branch tests.
                        // Empty strings let the write-if-empty checks pass again, MAX_VALUE
                        // re-enables the ping write, and 0 clears the tap time.
                        cache.setShortcutActivationTap(counter, 0)
                        cache.setShortcutLocation(counter, "")
                        cache.setShortcutHashtags(counter, "")
                        cache.setShortcutNodeLabel(counter, "")
                        cache.setShortcutNodeSlug(counter, "")
                        cache.setNodePing(counter, Integer.MAX_VALUE)
                    }

                    is AppEvent.NodeFailed -> {
                        val groupId = evt.groupId
                        val groupSlug = evt.groupSlug
                        val shortcutSlug = evt.shortcutSlug
                        val enabled = evt.enabled
                        val nodeId = evt.nodeId
                        val detail = evt.detail
                        val failureStep = evt.failureStep
                        val nodeProtocol = evt.nodeProtocol
                        val counter = if (groupId == "optimal_location_group_id") "optimal-location" else shortcutSlug
                        // Follows the same read, report and reset sequence as NodeCreated, but
                        // also sends the cached ping together with the failure detail and step.
                        val timestamp = cache.getShortcutActivationTap(counter)

                        dataHubAnalyticsService.trackActivateFailed(
                            groupId,
                            groupSlug,
                            shortcutSlug,
                            cache.getShortcutHashtags(counter),
                            cache.getShortcutLocation(counter),
                            enabled,
                            timestamp,
                            System.currentTimeMillis(),
                            nodeId,
                            detail,
                            failureStep,
                            nodeProtocol,
                            cache.getNodePing(counter),
                            cache.getShortcutNodeLabel(counter),
                            cache.getShortcutNodeSlug(counter),
                            networkProfiler.getNetworkType()
                        )

                        cache.setShortcutActivationTap(counter, 0)
                        cache.setShortcutLocation(counter, "")
                        cache.setShortcutHashtags(counter, "")
                        cache.setShortcutNodeLabel(counter, "")
                        cache.setShortcutNodeSlug(counter, "")
                        cache.setNodePing(counter, Integer.MAX_VALUE)
                    }

                    is AppEvent.NodeDetailOpened -> {
                        val groupId = evt.groupId
                        val groupSlug = evt.groupSlug
                        val shortcutSlug = evt.shortcutSlug
                        val enabled = evt.enabled
                        val nodeId = evt.nodeId
                        val nodeProtocol = evt.nodeProtocol
                        val count = evt.count
                        val position = evt.position
                        // Reads the stored record without changing it, so a check between
                        // NodeOpened and NodeCreated does not affect what the later report sends.
                        val counter = if (groupId == "optimal_location_group_id") "optimal-location" else shortcutSlug

                        dataHubAnalyticsService.trackActivateCheck(
                            groupId,
                            groupSlug,
                            shortcutSlug,
                            cache.getShortcutHashtags(counter),
                            cache.getShortcutLocation(counter),
                            enabled,
                            nodeId,
                            nodeProtocol,
                            position,
                            cache.getShortcutNodeLabel(counter),
                            cache.getShortcutNodeSlug(counter),
                            count,
                            networkProfiler.getNetworkType()
                        )
                    }

                    is AppEvent.NodeSelected -> {
                        val groupSlug = evt.groupSlug
                        val shortcutSlug = evt.shortcutSlug
                        val nodeId = evt.nodeId
                        val enabled = evt.enabled
                        val location = evt.location
                        val nodeProtocol = evt.nodeProtocol

                        // Uses shortcutSlug itself as the key, without the "optimal-location"
                        // mapping the other node branches apply, so for that group it reads and
                        // writes a different record. A non-empty location is stored only when none
                        // is saved yet. The reported location is whatever the cache then holds,
                        // which can be an earlier one.
                        if (location.isNotEmpty() && cache.getShortcutLocation(shortcutSlug).isEmpty()) {
                            cache.setShortcutLocation(shortcutSlug, location)
                        }

                        dataHubAnalyticsService.logCustomEvent(
                            groupSlug,
                            shortcutSlug,
                            cache.getShortcutLocation(shortcutSlug),
                            enabled,
                            nodeId,
                            nodeProtocol,
                            networkProfiler.getNetworkType()
                        )
                    }

                    is AppEvent.SortChanged -> {
                        val groupSlug = evt.groupSlug
                        val sortMode = evt.sortMode
                        // Sort events pass straight through with their group slug and mode; no
                        // cache key is involved.
                        dataHubAnalyticsService.trackSortingClick(groupSlug, sortMode)
                    }

                    is AppEvent.HashtagClicked -> {
                        val groupSlug = evt.groupSlug
                        val hashtag = evt.hashtag
                        dataHubAnalyticsService.setExperiment(groupSlug, hashtag)
                    }

                    is AppEvent.ShortcutViewed -> {
                        val groupSlug = evt.groupSlug
                        val shortcutSlug = evt.shortcutSlug
                        val location = evt.location
                        dataHubAnalyticsService.logAdImpression(groupSlug, shortcutSlug, location)
                    }

                    is AppEvent.SearchSubmitted -> {
                        val groupSlug = evt.groupSlug
                        val hashtag = evt.hashtag
                        val term = evt.term
                        dataHubAnalyticsService.logSocial(groupSlug, hashtag, term)
                    }

                    // Pending carries no data and maps to one clearSessionData call.
                    AppEvent.Pending -> dataHubAnalyticsService.clearSessionData()

                    is AppEvent.PaywallShown -> {
                        val location = evt.location
                        val screenName = evt.screenName
                        val utmMedium = evt.utmMedium
                        val utmSource = evt.utmSource
                        val utmCampaign = evt.utmCampaign

                        // The cache session is cleared before the paywall is reported to
                        // dataHubAnalyticsService and appsFlyerAnalyticsService.
                        cache.clearSession()
                        dataHubAnalyticsService.logException(location, screenName, utmMedium, utmSource, utmCampaign)
                        appsFlyerAnalyticsService.trackPurchaseShown()
                    }

                    is AppEvent.PurchaseCompleted -> {
                        val sku = evt.sku
                        val amount = evt.amount
                        val discount = evt.discount
                        val currency = evt.currency
                        val screenName = evt.screenName
                        val location = evt.location
                        // A completed purchase sets the analytics opt-in flag to true;
                        // PurchaseStarted sets it to false.
                        cache.setAnalyticsOptIn(true)

                        // A non-zero discount replaces the amount as the reported value. Discount
                        // 0 with amount 999 reports 999, while discount 499 reports 499. The same
                        // value goes to trackCheckout below.
                        dataHubAnalyticsService.logCommerce(
                            sku,
                            discount.takeIf { it != 0L } ?: amount,
                            currency,
                            location,
                            screenName
                        )
                        appsFlyerAnalyticsService.trackCheckout(sku, discount.takeIf { it != 0L } ?: amount, currency)

                        oneSignalAnalyticsService.trackEventWithTags(sku, location, screenName)
                    }

                    is AppEvent.PurchaseStarted -> {
                        val orderId = evt.orderId
                        val sku = evt.sku
                        val amount = evt.amount
                        val currency = evt.currency
                        val location = evt.location
                        val screenName = evt.screenName

                        // Clears the opt-in flag and calls cache.onLogout before the logCommerce
                        // overload that also carries the order id.
                        cache.setAnalyticsOptIn(false)
                        cache.onLogout()
                        dataHubAnalyticsService.logCommerce(orderId, sku, amount, currency, location, screenName)
                        oneSignalAnalyticsService.trackEventWithTagsAlt(sku, location, screenName)
                    }

                    is AppEvent.Other -> {
                        dataHubAnalyticsService.connect()
                    }

                    AppEvent.Deleted -> dataHubAnalyticsService.onStart()
                    AppEvent.Rejected -> dataHubAnalyticsService.initialize()
                    AppEvent.Shared -> dataHubAnalyticsService.enableAds()
                    AppEvent.Accepted -> dataHubAnalyticsService.clearUserData()
                    AppEvent.Approved -> dataHubAnalyticsService.disableAds()
                    AppEvent.Expired -> dataHubAnalyticsService.stopNewSession()

                    is AppEvent.Expanded -> {
                        // The expanded state and location go unchanged to trackAdblockClick.
                        val expanded = evt.expanded
                        val location = evt.location
                        dataHubAnalyticsService.trackAdblockClick(expanded, location)
                    }

                    AppEvent.Signup -> dataHubAnalyticsService.disconnect()
                    AppEvent.Cleared -> dataHubAnalyticsService.loadConfig()

                    is AppEvent.ConnectionStateUpdated -> {
                        // Only the connection state is forwarded; ConnectionChanged below also
                        // sends network info.
                        dataHubAnalyticsService.handleEvent(evt.connectionState)
                    }

                    is AppEvent.Toggled -> {
                        val enabled = evt.enabled
                        dataHubAnalyticsService.setOptOut(enabled)
                    }

                    is AppEvent.Clicked -> {
                        val location = evt.location
                        dataHubAnalyticsService.logScreenView(location)
                    }

                    is AppEvent.Viewed -> {
                        val location = evt.location
                        dataHubAnalyticsService.setUserId(location)
                    }

                    is AppEvent.ConnectionChanged -> {
                        val connectionState = evt.connectionState
                        val networkInfo = evt.networkInfo
                        dataHubAnalyticsService.sendEvent(connectionState, networkInfo)
                    }

                    is AppEvent.GestureEnded -> {
                        val finish = evt.finish
                        val distanceX = evt.distanceX
                        val distanceY = evt.distanceY
                        val velocity = evt.velocity
                        // All four gesture values go to setLocation in the order they are read.
                        dataHubAnalyticsService.setLocation(finish, distanceX, distanceY, velocity)
                    }

                    is AppEvent.VisibilityChanged -> {
                        val location = evt.location
                        dataHubAnalyticsService.logAction(location)
                    }

                    is AppEvent.FeaturesLoaded -> {
                        val featureSet = evt.featureSet
                        val enabled = evt.enabled
                        // setConsent receives enabled first and featureSet second, the reverse of
                        // the order they are read in.
                        dataHubAnalyticsService.setConsent(enabled, featureSet)
                    }

                    is AppEvent.SectionOpened -> {
                        val section = evt.section
                        dataHubAnalyticsService.setTransaction(section)
                    }

                    is AppEvent.Redirect -> {
                        val destination = evt.destination
                        dataHubAnalyticsService.trackVpnProtectionButtonClick(destination)
                    }

                    is AppEvent.Navigate -> {
                        val destination = evt.destination
                        dataHubAnalyticsService.trackEnhancersButtonClick(destination)
                    }

                    is AppEvent.ContextReceived -> {
                        // Copies the account fields into the cache before handing the same bundle
                        // to six collaborators. The email is written twice, through setEmail and
                        // through setUserEmail.
                        val bundle: UserBundle = evt.bundle
                        cache.setUserId(bundle.userId)
                        cache.setEmail(bundle.email)
                        cache.setUserEmail(bundle.email)
                        cache.setAccountType(bundle.accType)
                        cache.setUserStatus(bundle.accState)
                        cache.setAccountRole(bundle.accRole)
                        cache.setDeviceCount(bundle.deviceCount)
                        cache.setReferralCount(bundle.referralCount)
                        zendeskAnalyticsService.updateIdentity(bundle)
                        appsFlyerAnalyticsService.setUserBundle(bundle)
                        sentryAnalyticsService.setSink(bundle)
                        firebaseAnalyticsService.setUserBundle(bundle)
                        oneSignalAnalyticsService.setUserBundle(bundle)
                        marketingService.updateUserContext(bundle)
                    }

                    AppEvent.Feedback -> {
                        // Clears the oneSignalAnalyticsService user before asking marketingService
                        // to refresh its context.
                        oneSignalAnalyticsService.clearUser()
                        marketingService.refreshContext()
                    }

                    // Help only asks marketingService to apply remote flags; no cache key or
                    // tracker is touched.
                    AppEvent.Help -> marketingService.applyRemoteFlags()

                    is AppEvent.BundleReceived -> {
                        val bundle = evt.bundle

                        // The ISP bundle and its country code always reach the cache,
                        // sentryAnalyticsService and firebaseAnalyticsService. The login check
                        // runs after the bundle is stored. Only when cache reports no login is the
                        // country also passed to setTag and setOriginalIpCountry, followed by
                        // cache.clearUserData.
                        cache.setIspBundle(bundle)
                        sentryAnalyticsService.addHandler(bundle)
                        firebaseAnalyticsService.setIspBundle(bundle)
                        firebaseAnalyticsService.setUserCountry(bundle.countryCode)

                        if (!cache.isLoggedIn()) {
                            sentryAnalyticsService.setTag(bundle.countryCode)
                            firebaseAnalyticsService.setOriginalIpCountry(bundle.countryCode)
                            cache.clearUserData()
                        }
                    }

                    is AppEvent.Removed -> {}

                    is AppEvent.AppOpened -> firebaseAnalyticsService.setTestVariant()

                    is AppEvent.ConnectAttempted -> {
                        // The attempt's enabled flag, protocol, server and reason go to logMessage
                        // in that order.
                        sentryAnalyticsService.logMessage(evt.enabled, evt.protocol, evt.server, evt.reason)
                    }

                    is AppEvent.NodeAddressShared -> {
                        sentryAnalyticsService.debug(evt.groupSlug, evt.shortcutSlug, evt.nodeAddress)
                    }

                    is AppEvent.NodeAddressFailed -> {
                        // Failed address events also send isRevival and the error to logThrowable.
                        sentryAnalyticsService.logThrowable(
                            evt.isRevival,
                            evt.groupSlug,
                            evt.shortcutSlug,
                            evt.nodeAddress,
                            evt.error
                        )
                    }

                    is AppEvent.RequestStarted -> logBreadcrumb(evt.method, evt.traceId)
                    is AppEvent.RequestSucceeded -> logWarning(evt.method, evt.traceId)
                    is AppEvent.RequestFailed -> logContext(evt.method, evt.traceId, evt.code, evt.message)
                    // This event and the ones after it go to the private helpers below, each of
                    // which calls exactly one sentryAnalyticsService method. SubscriptionFailed
                    // passes a null error.
                    AppEvent.SentrySessionStarted -> startSentrySession()
                    is AppEvent.Progress -> logStatusChange(evt.current, evt.total)
                    AppEvent.Stopped -> onTunnelStarting()
                    AppEvent.Started -> onTunnelStarted()
                    AppEvent.Restored -> onTunnelStopping()
                    AppEvent.Completed -> onTunnelStopped()
                    AppEvent.Resumed -> onTunnelRevoked()
                    AppEvent.Paused -> onTunnelTimeout()
                    is AppEvent.StepFailed -> logException(evt.step, evt.error)
                    is AppEvent.SubscriptionFailed -> logError(evt.subscriptionId, evt.failureData, null)

                    else -> {}
                }
            }

        // Keeps the subscription in disposables through the imported plusAssign operator.
        disposables += disposable
    }

    /**
     * Used for RequestFailed: the method, trace id, code and message arrive as name, key, value
     * and extra.
     */
    private fun logContext(name: String, key: String, value: String, extra: String?) {
        sentryAnalyticsService.logError(name, key, value, extra)
    }

    /**
     * Used for RequestStarted with the method and trace id.
     */
    private fun logBreadcrumb(category: String, message: String) {
        sentryAnalyticsService.warn(category, message)
    }

    /**
     * Used for RequestSucceeded with the method and trace id.
     */
    private fun logWarning(tag: String, message: String) {
        sentryAnalyticsService.info2(tag, message)
    }

    private fun startSentrySession() {
        sentryAnalyticsService.openLogs()
    }

    /**
     * Used only for SubscriptionFailed, and the when above always passes a null error.
     */
    private fun logError(tag: String, message: String, error: Throwable?) {
        sentryAnalyticsService.logPurchaseValidationFailure(tag, message, error)
    }

    /**
     * Used for AppEvent.Stopped.
     */
    private fun onTunnelStarting() {
        sentryAnalyticsService.dumpLogs()
    }

    /**
     * Used for AppEvent.Started.
     */
    private fun onTunnelStarted() {
        sentryAnalyticsService.rotateLogs()
    }

    /**
     * Used for AppEvent.Completed.
     */
    private fun onTunnelStopped() {
        sentryAnalyticsService.flushLogs()
    }

    /**
     * Used for AppEvent.Restored.
     */
    private fun onTunnelStopping() {
        sentryAnalyticsService.closeLogs()
    }

    /**
     * Used for AppEvent.Resumed.
     */
    private fun onTunnelRevoked() {
        sentryAnalyticsService.reportLogs()
    }

    /**
     * Used for AppEvent.Paused.
     */
    private fun onTunnelTimeout() {
        sentryAnalyticsService.clearLogs()
    }

    /**
     * Used for StepFailed, with the failing step passed as the message.
     */
    private fun logException(message: String, error: Throwable?) {
        sentryAnalyticsService.error(message, error)
    }

    /**
     * Progress's current and total arrive here as previous and current, in that order.
     */
    private fun logStatusChange(previous: Int, current: Int) {
        sentryAnalyticsService.setLimits(previous, current)
    }
}
