/*
 * Records user-interface, account and connection events and queues each one as a JSON payload for
 * background delivery. Every tracking method picks a category and action string and hands them to
 * trackEvent, either with a lambda that fills fields of an AnalyticsEvent or with a builder
 * object, most of which receive the tracker itself. trackEvent adds the shared fields from
 * AppState and the device, serialises the event with Gson and enqueues a DatahubEventWorker under
 * a unique key; sendEvent(String) later parses the same JSON shape and posts it. A few methods
 * first obtain data asynchronously, such as the account id and email or a first-launch country
 * from the SIM or a geo-IP lookup, and keep their RxJava subscriptions in two shared Disposable
 * fields.
 */
package app.analytics

import android.content.Context
import app.analytics.UserEventBuilder as SignInShownEvent
import app.analytics.UserEventBuilder as BannerEvent
import app.analytics.UserEventBuilder as ServiceClientEvent
import app.analytics.UserEventBuilder as ForgotPasswordEvent
import app.analytics.UserEventBuilder as AnalyticsClickEvent
import app.analytics.StatusEventBuilder as FilterEvent
import app.analytics.ActionEventBuilder as SortingClickEvent
import app.analytics.PurchaseEventBuilder as ActivateCheckEvent
import app.analytics.SelectionEventBuilder as ReportClickEvent
import app.analytics.OptimalLocationEventBuilder as ActivateClickEvent
import app.analytics.TimedEventBuilder as ActivateFailedEvent
import android.graphics.Point
import android.telephony.TelephonyManager
import android.view.WindowManager
import app.api.model.AccountRequest
import app.auth.ActionsApi
import app.auth.ConnectionType
import app.auth.IpInfoSource
import app.auth.NetworkProfiler
import app.auth.ServiceClient
import app.api.model.GeoIpRequest
import app.model.ConnectionState2 as ConnectionState
import app.model.NetworkInfo
import app.model.NetworkType
import app.model.label
import app.onboarding.SummarySource
import app.prefs.AppState
import app.support.getAppLocale
import app.support.logDebug
import app.vpn.NotificationHelper
import app.work.PayloadSetter
import app.work.WorkScheduler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorbevan.clearvpn.android.data.worker.DatahubEventWorker
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.io.StringWriter
import java.lang.reflect.Type
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Intrinsics
import kotlin.math.abs

/**
 * Acts as the Tracker implementation. It uses analyticsApi for delivery, profileApi and geoIpApi
 * for the asynchronous lookups, networkProfiler for connectivity and VPN checks, cache for stored
 * ids and countries, and workerComposer for queueing.
 */
class DatahubEventTracker(
    private val analyticsApi: ActionsApi,
    private val geoIpApi: IpInfoSource,
    private val profileApi: ServiceClient,
    private val networkProfiler: NetworkProfiler,
    private val context: Context,
    internal val cache: AppState,
    private val gson: Gson,
    private val workerComposer: WorkScheduler,
    private val abTestDelegate: SummarySource,
    private val notificationsWrapper: NotificationHelper
) : Tracker {

    /**
     * Computed only once, on the first event, so the width and height order reflects the
     * orientation at that moment and is not updated after a rotation.
     */
    private val screenSize by lazy {
        with((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay) {
            val screenSize = Point()
            // getRealSize reports the full display size, so a 1080 by 2340 panel yields
            // "1080x2340".
            getRealSize(screenSize)
            "${screenSize.x}x${screenSize.y}"
        }
    }

    /**
     * Resolved lazily because it is needed only by detectCountryCode.
     */
    private val telephonyManager by lazy {
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * The same reflected type is used to serialise in trackEvent and to parse in
     * sendEvent(String), so both sides agree on the JSON shape.
     */
    private val payloadType: Type = object : TypeToken<AnalyticsEvent>() {}.type

    /**
     * Starts as an already disposed Disposable, so the isDisposed checks work before any lookup
     * has run.
     */
    private var geoIpSubscription: Disposable = Disposables.disposed()

    /**
     * Shared by setOptIn and setRegion; each call replaces the stored subscription. Like
     * geoIpSubscription, it starts disposed.
     */
    private var authSubscription: Disposable = Disposables.disposed()

    override fun refresh() {
        // Only the session id is added here; user id and the other common fields come from
        // trackEvent.
        trackEvent("general", "welcome_shown") {
            it.sessionId = cache.getSessionId()
        }
    }

    override fun loadConfig() {
        // The builder receives the tracker itself, not an explicit set of field values.
        trackEvent("signin", "signin_shown", SignInShownEvent(this))
    }

    override fun setUserId(caller: String) {
        trackEvent("signin", "signup_shown") {
            it.eventName = "signup"
            // An empty stored device id becomes null. The user id is not touched here, so it keeps
            // the value trackEvent set, which is null when no user id is stored.
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
            it.location = caller
        }
    }

    override fun setOptIn(caller: String) {
        // loadUserIdentity replaces errors with an empty pair, so the success branch runs even
        // offline or after a failed request, and the event then carries empty id and email
        // strings.
        authSubscription = loadUserIdentity()
            .subscribeOn(Schedulers.io())
            .subscribe({ (id, email) ->
                trackEvent("signin", "sign_up_success", SignupEvent(id, email, caller))
                // Disposes the subscription once the event has been queued; the error branch below
                // does the same.
                if (!authSubscription.isDisposed) authSubscription.dispose()
            }, {
                if (!authSubscription.isDisposed) authSubscription.dispose()
            })
    }

    /**
     * Works like setOptIn, but sends sign_in_success and includes the type argument in the
     * payload.
     */
    override fun setRegion(type: String, caller: String) {
        authSubscription = loadUserIdentity()
            .subscribeOn(Schedulers.io())
            .subscribe({ (id, email) ->
                trackEvent("signin", "sign_in_success", UserNameEvent(type, id, email, caller))
                if (!authSubscription.isDisposed) authSubscription.dispose()
            }, {
                if (!authSubscription.isDisposed) authSubscription.dispose()
            })
    }

    override fun connect() {
        trackEvent("general", "try_more_click", BannerEvent(this))
    }

    override fun checkConnectivity() {
        // Sets userId and deviceId explicitly; each becomes null when its stored value is empty.
        trackEvent("general", "unexpected_logout") {
            it.sessionId = cache.getSessionId()
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun setReferrer() {
        // Both ids are read before trackEvent runs, so they are the values from the moment of the
        // call.
        val userId = cache.getUserId()
        val deviceId = cache.getDeviceId()
        trackEvent("settings", "referral_click") {
            // The referral count is sent as its decimal string in the version field; a count of 3
            // becomes "3".
            it.version = cache.getReferralCount().toString()
            it.userId = userId.takeIf { it.isNotEmpty() }
            it.deviceId = deviceId.takeIf { it.isNotEmpty() }
        }
    }

    override fun logTransaction(groupId: String, groupSlug: String, shortcutSlug: String, hashtags: String, location: String, autoConnect: Boolean, requestTime: Long, responseTime: Long, nodeId: String, nodeProtocol: String, rank: Int, nodeLabel: String, nodeSlug: String) {
        // The absolute difference divided by 1000 with integer truncation, so the argument order
        // does not matter: request 1000 and response 3500 give 2500 / 1000 = 2.
        val duration = abs(responseTime - requestTime) / 1000
        trackEvent(
            "shortcut", "deactivate",
            DurationEventBuilder(
                duration,
                autoConnect,
                groupSlug,
                this,
                location,
                nodeId,
                nodeSlug,
                shortcutSlug,
                rank,
                nodeProtocol,
                hashtags,
                nodeLabel
            )
        )
    }

    override fun onDestroy() {
        // An empty stored code or one with no matching locale gives an empty country name.
        val lastCountryName: String = cache.getLastCountryCode().run { getCountryName(this) }
        trackEvent(
            "shortcut", "offline_status",
            MainScreenEventBuilder(
                lastCountryName,
                this
            )
        )
    }

    override fun startSession() {
        trackEvent("dashboard", "open_settings") {
            it.eventName = "dashboard"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun logAction(location: String) {
        trackEvent("enhancers", "enhancers_panel_shown") {
            it.eventName = "enhancers"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
            it.location = location
        }
    }

    /**
     * Sent when a shortcut search yields nothing; the builder gets the group slug, hashtag and
     * search term.
     */
    override fun logSocial(groupSlug: String, hashtag: String, term: String) {
        trackEvent(
            "shortcut", "search_empty",
            LabelEventBuilder(
                groupSlug,
                this,
                hashtag,
                term
            )
        )
    }

    override fun logScreenView(location: String) {
        trackEvent("enhancers", "adblock_test") {
            it.eventName = "enhancers"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
            it.location = location
        }
    }

    override fun openSession() {
        trackEvent("features", "enhancers_shown") {
            it.eventName = "features"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun onResume() {
        trackEvent("settings", "help_click") {
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun onStart() {
        trackEvent("features", "share_download_link_click") {
            it.eventName = "features"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun onStop() {
        trackEvent("features", "add_tile_click") {
            it.eventName = "features"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun trackNotificationScreenShown() {
        trackEvent("general", "notification_screen_shown") {
            it.sessionId = cache.getSessionId()
        }
    }

    override fun log(protocolPreference: String) {
        // The chosen protocol string goes to the builder unchanged.
        trackEvent("settings", "vpn_protocol_select", ProtocolSelectEvent(protocolPreference, this))
    }

    override fun logAdImpression(groupSlug: String, shortcutSlug: String, location: String) {
        trackEvent(
            "shortcut", "expand_click",
            ScreenEventBuilder(
                groupSlug,
                this,
                location,
                shortcutSlug
            )
        )
    }

    /**
     * The destination argument is stored in the version field.
     */
    override fun trackVpnProtectionButtonClick(destination: String) {
        trackEvent("dashboard", "click_vpn_protection_button") {
            it.eventName = "dashboard"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
            it.version = destination
        }
    }

    /**
     * This overload includes an order id and reports purchase_completed. The overload without an
     * order id reports purchase_initiated.
     */
    override fun logCommerce(orderId: String, sku: String, price: Long, currency: String, location: String, screenName: String) {
        trackEvent(
            "purchase", "purchase_completed",
            PurchaseEvent(
                price,
                sku,
                screenName,
                this,
                location,
                currency,
                orderId
            )
        )
    }

    override fun stopNewSession() {
        trackEvent("general", "privacy_shown") {
            it.sessionId = cache.getSessionId()
        }
    }

    override fun logException(location: String, screenName: String, utmMedium: String, utmSource: String, utmCampaign: String) {
        trackEvent(
            "purchase", "purchase_shown",
            CampaignEvent(
                screenName,
                this,
                location,
                utmMedium,
                utmSource,
                utmCampaign
            )
        )
    }

    /**
     * Unlike trackActivate and trackActivateFailed, the duration is passed through as given and is
     * not computed from timestamps.
     */
    override fun trackActivateCheck(groupId: String, groupSlug: String, shortcutSlug: String, hashtags: String, location: String, autoConnect: Boolean, nodeId: String, nodeProtocol: String, rank: Int, nodeLabel: String, nodeSlug: String, duration: Int, connectionType: ConnectionType) {
        trackEvent(
            "shortcut", "activate_check",
            ActivateCheckEvent(
                duration,
                autoConnect,
                groupSlug,
                this,
                location,
                nodeId,
                connectionType,
                nodeSlug,
                shortcutSlug,
                rank,
                nodeProtocol,
                hashtags,
                nodeLabel
            )
        )
    }

    override fun setExperiment(groupSlug: String, hashtag: String) {
        trackEvent(
            "shortcut", "filter_click",
            FilterEvent(
                hashtag,
                groupSlug,
                this
            )
        )
    }

    /**
     * This overload has no order id and reports purchase_initiated.
     */
    override fun logCommerce(sku: String, price: Long, currency: String, location: String, screenName: String) {
        trackEvent(
            "purchase", "purchase_initiated",
            ProductEvent(
                price,
                sku,
                screenName,
                this,
                location,
                currency
            )
        )
    }

    override fun sessionStarted() {
        // Read up front, as in setReferrer, and paired with the referral count in the version
        // field.
        val userId = cache.getUserId()
        val deviceId = cache.getDeviceId()
        trackEvent("settings", "share_invite_link") {
            it.version = cache.getReferralCount().toString()
            it.userId = userId.takeIf { it.isNotEmpty() }
            it.deviceId = deviceId.takeIf { it.isNotEmpty() }
        }
    }

    override fun logAdClick(utmMedium: String, utmSource: String, utmCampaign: String) {
        trackEvent("general", "main_shown") {
            it.eventName = "main"
            it.sessionId = cache.getSessionId()
            // Adds the summary from abTestDelegate as the variant id. Empty UTM values become
            // null, and the other UTM fields keep their defaults.
            it.variantId = abTestDelegate.getSummary()
            it.utmMedium = utmMedium.takeIf { it.isNotEmpty() }
            it.utmSource = utmSource.takeIf { it.isNotEmpty() }
            it.utmCampaign = utmCampaign.takeIf { it.isNotEmpty() }
        }
    }

    override fun setTransaction(section: SettingsSection) {
        val userId = cache.getUserId()
        val deviceId = cache.getDeviceId()
        // Sections without an event (ordinal 2 and above 5) are not tracked
        val eventAction: String = when (section.ordinal) {
            0 -> "support_click"
            1 -> "manage_devices_click"
            3 -> "killswitch_click"
            4 -> "diia_click"
            5 -> "vpn_protocol_click"
            else -> return
        }
        // For example, a section whose ordinal is 3 sends killswitch_click. The return in the else
        // branch leaves the whole method, so no event is queued for other ordinals.
        trackEvent("settings", eventAction, SettingsSectionEvent(section, this, userId, deviceId))
    }

    override fun logCustomEvent(groupSlug: String, shortcutSlug: String, location: String, autoConnect: Boolean, nodeId: String, nodeProtocol: String, connectionType: ConnectionType) {
        trackEvent(
            "shortcut", "report_click",
            ReportClickEvent(
                autoConnect,
                groupSlug,
                this,
                location,
                nodeId,
                connectionType,
                shortcutSlug,
                nodeProtocol
            )
        )
    }

    override fun onBackground() {
        // A usable SIM country is stored as the first-launch country and reported at once, without
        // any network call.
        if (detectCountryCode().isNotEmpty()) {
            // detectCountryCode is called a second time, so the value read here comes from a fresh
            // query of the telephony state.
            val countryIsoCode = detectCountryCode()
            cache.setFirstLaunchCountry(countryIsoCode)
            trackEvent("general", "first_launch", SourceEventBuilder(this, countryIsoCode))
        } else {
            // A local function so that every branch below stores the country before sending the
            // event, the same way the SIM branch does.
            fun requestCountry(countryIsoCode: String) {
                cache.setFirstLaunchCountry(countryIsoCode)
                trackEvent("general", "first_launch", SourceEventBuilder(this@DatahubEventTracker, countryIsoCode))
            }

            // Report an empty country when there is no internet connection
            when {
                networkProfiler.isConnected().not() -> requestCountry("")
                // While a VPN is active, no geo-IP request is made and an empty country is stored.
                networkProfiler.isVpnActive() -> requestCountry("")
                else -> {
                    // A missing country code maps to an empty string and any error becomes an
                    // empty string, so requestCountry runs exactly once even when the request
                    // fails.
                    geoIpSubscription = geoIpApi.fetchIpInfo(GeoIpRequest())
                        .map { it.countryCode.orEmpty() }
                        .onErrorReturnItem("")
                        .subscribeOn(Schedulers.io())
                        .subscribe({ data ->
                            requestCountry(data)
                            // Disposes after storing and tracking; the error branch remains as a
                            // safeguard.
                            if (!geoIpSubscription.isDisposed) geoIpSubscription.dispose()
                        }, {
                            if (!geoIpSubscription.isDisposed) geoIpSubscription.dispose()
                        })
                }
            }
        }
    }

    override fun requestPermissions() {
        val userId = cache.getUserId()
        val deviceId = cache.getDeviceId()
        trackEvent("settings", "diia_store_redirect", DiiaStoreRedirectEvent(userId, deviceId))
    }

    /**
     * Records the connection state label and the network's transport and protection protocol on
     * top of the ids.
     */
    override fun sendEvent(connectionState: ConnectionState, networkInfo: NetworkInfo) {
        trackEvent("dashboard", "network_info") {
            it.eventName = "dashboard"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
            it.connectionState = connectionState.label()
            it.networkType = networkInfo.type.transport
            it.networkSubtype = networkInfo.protection.protocol
        }
    }

    override fun handleEvent(connectionState: ConnectionState) {
        trackEvent("dashboard", "open_dashboard") {
            it.eventName = "dashboard"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
            it.connectionState = connectionState.label()
            // Notification permission is encoded as 1 when enabled and 0 otherwise.
            it.notificationsEnabled = if (areNotificationsEnabled(context)) 1 else 0
        }
    }

    override fun closeSession() {
        trackEvent("features", "experimental_protocol_click") {
            it.eventName = "features"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun pauseTracking() {
        trackEvent("features", "stream_more_shown") {
            it.eventName = "features"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun resumeTracking() {
        trackEvent("settings", "log_out_success") {
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun setSampleRate(index: Int) {
        trackEvent("settings", "delete_account", CountEventBuilder(index, this))
    }

    override fun initialize() {
        // OnboardingEvent is passed as a value without the tracker, unlike most builders here.
        trackEvent("onboarding", "skip_click", OnboardingEvent)
    }

    override fun enableReporting() {
        trackEvent("signin", "password_sent", ServiceClientEvent(this))
    }

    override fun disableReporting() {
        Intrinsics.checkNotNullParameter(null, "rateStep")
        throw NullPointerException()
    }

    override fun setAppVersion() {
        trackEvent("features", "add_tile_shown") {
            it.eventName = "features"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun disableAds() {
        trackEvent("onboarding", "finish_click", OnboardingStartEvent)
    }

    override fun enableAds() {
        trackEvent("features", "experimental_protocol_shown") {
            it.eventName = "features"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun clearUserData() {
        trackEvent("features", "manage_devices_click") {
            it.eventName = "features"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun clearSessionData() {
        trackEvent("signin", "forgot_password_shown", ForgotPasswordEvent(this))
    }

    override fun setConsent(enabled: Boolean, location: String) {
        trackEvent(
            "features", "enhancers_click",
            FeatureEvent(
                enabled,
                location,
                this
            )
        )
    }

    override fun setDebugMode(enabled: Boolean) {
        trackEvent(
            "settings", "notifications_click",
            NotificationsEvent(
                enabled,
                this
            )
        )
    }

    override fun setLocationEnabled(enabled: Boolean) {
        trackEvent("settings", "split_tunneling_click", ItemCountEvent(enabled, this))
    }

    override fun trackAdblockClick(enabled: Boolean, location: String) {
        trackEvent("enhancers", "adblock_click") {
            it.eventName = "enhancers"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
            // Encoded as 1 when enabled and 0 when disabled.
            it.status = if (enabled) 1 else 0
            it.location = location
        }
    }

    /**
     * Stores the finish string in version, then lat, lon and altitude in startCount, longitude and
     * v1. Any NaN value becomes null.
     */
    override fun setLocation(finish: String, lat: Float, lon: Float, altitude: Float) {
        trackEvent("dashboard", "speed_test_finish") {
            it.eventName = "dashboard"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
            it.version = finish
            it.startCount = lat.takeIf { !it.isNaN() }
            it.longitude = lon.takeIf { !it.isNaN() }
            it.v1 = altitude.takeIf { !it.isNaN() }
        }
    }

    override fun setCampaign() {
        val deviceId = cache.getDeviceId()
        // Only the stored device id is passed; no user id is read here.
        trackEvent("signin", "signup_email_shown", SignupEmailShownEvent(deviceId))
    }

    override fun setCustomDimension(vendorValue: String) {
        trackEvent(
            "settings", "manage_subs_click",
            ManageSubsEvent(
                vendorValue,
                this
            )
        )
    }

    override fun setLocale(langTag: String) {
        trackEvent(
            "settings", "language_changed",
            LanguageEventBuilder(
                langTag,
                this
            )
        )
    }

    override fun trackLanguageClick() {
        trackEvent("settings", "language_click") {
            // Sends the language code of getDefaultLocale(), for example "en".
            it.version = getDefaultLocale().language
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun fetchRemoteConfig() {
        trackEvent("settings", "unlink_device_click") {
            // The stored device count is sent as a string in version.
            it.version = cache.getDeviceCount().toString()
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun disconnect() {
        trackEvent("signin", "sign_up_already_registered") {
            it.eventName = "signup"
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun pauseSession() {
        trackEvent("feedback", "feedback_form_click") {
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun onLowMemory() {
        trackEvent("features", "add_to_browser_shown") {
            it.eventName = "features"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun trackDiiaAppSuccess() {
        val userId = cache.getUserId()
        val deviceId = cache.getDeviceId()
        trackEvent("settings", "diia_app_success", DiiaAppSuccessEvent(userId, deviceId))
    }

    override fun trackActivateClick(groupId: String, groupSlug: String, shortcutSlug: String, location: String, hashtags: String, autoConnect: Boolean, nodeId: String, nodeProtocol: String, rank: Int, nodeLabel: String, nodeSlug: String, connectionType: ConnectionType) {
        // True only when groupId equals this exact literal; any other id, including a case
        // variant, gives false.
        val isOptimalLocation = groupId == "optimal_location_group_id"
        trackEvent(
            "shortcut", "activate_click",
            ActivateClickEvent(
                autoConnect,
                groupSlug,
                this,
                location,
                nodeId,
                connectionType,
                isOptimalLocation,
                nodeSlug,
                shortcutSlug,
                rank,
                nodeProtocol,
                hashtags,
                nodeLabel
            )
        )
    }

    override fun trackAppLaunch(utmMedium: String, utmSource: String, utmCampaign: String) {
        // Prefer the SIM network country, fall back to the one stored at first launch
        if (detectCountryCode().isNotEmpty()) {
            // The country is stored before the event is built.
            cache.setLaunchCountry(detectCountryCode())
            trackEvent("general", "app_launch", AppLaunchEvent(this, utmMedium, utmSource, utmCampaign))
        } else {
            // Without a usable SIM country, the country saved by onBackground is copied, and it
            // may be empty if none was found then.
            cache.setLaunchCountry(cache.getFirstLaunchCountry())
            trackEvent("general", "app_launch", AppLaunchEvent(this, utmMedium, utmSource, utmCampaign))
        }
    }

    override fun trackActivateFailed(groupId: String, groupSlug: String, shortcutSlug: String, hashtags: String, location: String, autoConnect: Boolean, requestTime: Long, responseTime: Long, nodeId: String, detail: String, failureStep: String, nodeProtocol: String, rank: Int, nodeLabel: String, nodeSlug: String, connectionType: ConnectionType) {
        // Computed as in logTransaction: 4000 ms and 1500 ms give 2500 / 1000 = 2.
        val duration = abs(responseTime - requestTime) / 1000
        trackEvent(
            "shortcut", "activate_failed",
            ActivateFailedEvent(
                duration,
                autoConnect,
                groupSlug,
                this,
                location,
                nodeId,
                connectionType,
                nodeSlug,
                shortcutSlug,
                rank,
                detail,
                failureStep,
                nodeProtocol,
                hashtags,
                nodeLabel
            )
        )
    }

    override fun trackActivate(groupId: String, groupSlug: String, shortcutSlug: String, hashtags: String, location: String, autoConnect: Boolean, requestTime: Long, responseTime: Long, nodeId: String, nodeProtocol: String, rank: Int, nodeLabel: String, nodeSlug: String, connectionType: ConnectionType) {
        // Computed the same way; a difference below 1000 truncates to 0.
        val duration = abs(responseTime - requestTime) / 1000
        trackEvent(
            "shortcut", "activate",
            ActivateEvent(
                duration,
                autoConnect,
                groupSlug,
                this,
                location,
                nodeId,
                connectionType,
                nodeSlug,
                shortcutSlug,
                rank,
                nodeProtocol,
                hashtags,
                nodeLabel
            )
        )
    }

    override fun trackSortingClick(groupSlug: String, sortMode: String) {
        trackEvent("shortcut", "sorting_click", SortingClickEvent(sortMode, groupSlug, this))
    }

    override fun trackEnhancersButtonClick(destination: String) {
        trackEvent("dashboard", "click_enhancers_button") {
            it.eventName = "dashboard"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
            it.version = destination
        }
    }

    override fun trackAnalyticsClick() {
        trackEvent("settings", "analytics_click", AnalyticsClickEvent(this))
    }

    override fun trackSettingsShareDownloadLinkClick() {
        trackEvent("settings", "share_download_link_click") {
            it.version = cache.getDeviceCount().toString()
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun trackAddDevicesShown() {
        trackEvent("features", "add_devices_shown") {
            it.eventName = "features"
            it.userId = cache.getUserId().takeIf { it.isNotEmpty() }
            it.deviceId = cache.getDeviceId().takeIf { it.isNotEmpty() }
        }
    }

    override fun trackProtectionClick(location: String) {
        trackEvent("enhancers", "protection_click", ProtectionClickEvent(this, location))
    }

    fun getCountryName(defaultCountryCode: String): String {
        // Takes the first installed locale whose country equals the code exactly, so a lowercase
        // "de" matches nothing. An empty code can match a locale that has no country.
        val locale = Locale.getAvailableLocales().firstOrNull { it.country == defaultCountryCode }
        // Country names are always rendered in English through Locale.US, whatever the app locale
        // is. When no locale matches, the result is an empty string.
        return locale?.getDisplayCountry(Locale.US) ?: ""
    }

    // Builds the common event fields, lets the caller fill the rest and queues the JSON for delivery
    fun trackEvent(category: String, action: String, block: (AnalyticsEvent) -> Unit) {
        // The user id is read once and used for both user-id fields; an empty id makes both null.
        val userId = cache.getUserId()
        // abs of a random Int gives a per-event random string; for Int.MIN_VALUE, abs returns the
        // same negative value. The tracking id is included only when the cache has tracking
        // enabled.
        val eventPayload = AnalyticsEvent(
            cache.getSessionId(),
            category,
            action,
            screenSize,
            context.getAppLocale().language,
            abs(kotlin.random.Random.Default.nextInt()).toString(),
            if (cache.isTrackingIdEnabled()) cache.getTrackingId() else null,
            userId.takeIf { it.isNotEmpty() },
            userId.takeIf { it.isNotEmpty() }
        )
        // The caller's block runs after the defaults are in place, so any field it sets replaces
        // the default.
        block(eventPayload)
        // The key combines the event action with a random UUID, so two identical events never
        // share a key. 60 * 1000L equals 60000, and the JSON is passed through PayloadSetter.
        with(StringWriter()) {
            gson.toJson(eventPayload, payloadType, this)
            toString()
        }.also { payload ->
            workerComposer.enqueueWork(
                "KEY_DATAHUB_EVENT#${eventPayload.eventAction}#${UUID.randomUUID()}",
                DatahubEventWorker::class.java,
                60 * 1000L,
                PayloadSetter(payload)
            )
        }
    }

    fun loadUserIdentity(): Single<Pair<String, String>> {
        // When offline, an empty id and email pair is returned without any request. Otherwise the
        // account profile's id and email are fetched, and any error becomes the empty pair, so the
        // Single never signals an error.
        return if (networkProfiler.isConnected())
            profileApi.fetchAccount(AccountRequest())
                .subscribeOn(Schedulers.io())
                .map { it.profile }
                .map { body -> body.id to body.email }
                .onErrorReturnItem("" to "")
        else Single.just("" to "")
    }

    override fun sendEvent(payloadJson: String): TrackerState {
        // Parsing runs before the try, so malformed JSON throws from this method instead of
        // returning a state.
        val event: AnalyticsEvent = gson.fromJson(payloadJson, payloadType)
        return try {
            // The request runs in place. Any response, successful or not, leads to ActiveState,
            // and only a thrown exception leads to IdleState.
            analyticsApi.postActions(event).execute()
                .apply {
                    if (isSuccessful) {
                        logDebug("Datahub event ${event.eventAction} successfully delivered")
                    } else {
                        logDebug("Datahub event ${event.eventAction} failed to deliver : ${code()}")
                        code()
                    }
                }.run { TrackerState.ActiveState }
        } catch (e: Exception) {
            // Reached when executing the request throws; only the action name is logged.
            logDebug("Datahub event ${event.eventAction} failed to deliver")
            TrackerState.IdleState
        }
    }

    // Upper-cased country of the mobile network, or empty when it can't be trusted
    fun detectCountryCode(): String {
        // A SIM that is not ready or a roaming network both give an empty string, as does a null
        // network country. Otherwise, for example, "de" becomes "DE".
        return if (telephonyManager.simState != TelephonyManager.SIM_STATE_READY || telephonyManager.isNetworkRoaming)
            ""
        else
            telephonyManager.networkCountryIso?.uppercase(Locale.US).orEmpty()
    }

    /**
     * Reads both ids at call time and hands them to the redirect builder.
     */
    override fun endSession() {
        val userId = cache.getUserId()
        val deviceId = cache.getDeviceId()
        trackEvent("settings", "diia_app_redirect", DiiaAppRedirectEvent(userId, deviceId))
    }

    /**
     * The consent flag is encoded as 1 or 0 for the builder.
     */
    override fun setOptOut(enabled: Boolean) {
        trackEvent(
            "dashboard", "location_consent",
            DashboardEventBuilder(
                if (enabled) 1 else 0
            )
        )
    }

    /**
     * Passes the group, shortcut, location and all three UTM values to the builder unchanged.
     */
    override fun trackShortcutGroupShown(groupSlug: String, shortcutSlug: String, location: String, utmMedium: String, utmSource: String, utmCampaign: String) {
        trackEvent(
            "shortcut", "shortcut_group_shown",
            ShortcutGroupEventBuilder(
                groupSlug,
                this,
                location,
                shortcutSlug,
                utmMedium,
                utmSource,
                utmCampaign
            )
        )
    }
}
