/*
 * Declares the analytics contract: lifecycle hooks, session control, consent and reporting
 * switches, and event calls for screens, clicks, purchases and VPN activation attempts. The
 * activation calls share one set of group, shortcut, location and node fields, so an
 * implementation can fill them from the same connection context, and each variant differs only in
 * the extra data it carries. ConnectionState in this file is an import alias for
 * app.model.ConnectionState2, a different type from the ConnectionState that Logger2 records.
 */
package app.analytics

import app.auth.ConnectionType
import app.model.ConnectionState2 as ConnectionState
import app.model.NetworkInfo

interface Tracker {

    fun onResume()

    fun setRegion(type: String, caller: String)

    fun onDestroy()

    fun trackNotificationScreenShown()

    fun trackVpnProtectionButtonClick(destination: String)

    fun logException(location: String, screenName: String, utmMedium: String, utmSource: String, utmCampaign: String)

    fun stopNewSession()

    /**
     * Takes the same fields as trackActivate, request and response times included, but no
     * connectionType.
     */
    fun logTransaction(groupId: String, groupSlug: String, shortcutSlug: String, hashtags: String, location: String, autoConnect: Boolean, requestTime: Long, responseTime: Long, nodeId: String, nodeProtocol: String, rank: Int, nodeLabel: String, nodeSlug: String)

    fun refresh()

    fun sessionStarted()

    /**
     * The two logCommerce overloads differ only in this leading orderId; the remaining parameters
     * match in type and order.
     */
    fun logCommerce(orderId: String, sku: String, price: Long, currency: String, location: String, screenName: String)

    fun log(protocolPreference: String)

    /**
     * Unlike trackActivate, carries no request and response times; it takes an Int duration
     * instead.
     */
    fun trackActivateCheck(groupId: String, groupSlug: String, shortcutSlug: String, hashtags: String, location: String, autoConnect: Boolean, nodeId: String, nodeProtocol: String, rank: Int, nodeLabel: String, nodeSlug: String, duration: Int, connectionType: ConnectionType)

    fun logSocial(groupSlug: String, hashtag: String, term: String)

    fun logCustomEvent(groupSlug: String, shortcutSlug: String, location: String, autoConnect: Boolean, nodeId: String, nodeProtocol: String, connectionType: ConnectionType)

    fun pauseSession()

    fun onStart()

    fun logCommerce(sku: String, price: Long, currency: String, location: String, screenName: String)

    fun initialize()

    fun onLowMemory()

    fun logAction(location: String)

    fun disconnect()

    fun endSession()

    fun trackAdblockClick(enabled: Boolean, location: String)

    fun onBackground()

    fun setReferrer()

    fun disableAds()

    fun setTransaction(section: SettingsSection)

    /**
     * ConnectionState here means app.model.ConnectionState2 through the import alias.
     */
    fun handleEvent(connectionState: ConnectionState)

    fun clearUserData()

    fun startSession()

    fun setLocation(finish: String, lat: Float, lon: Float, altitude: Float)

    fun clearSessionData()

    fun setLocale(langTag: String)

    fun trackLanguageClick()

    fun setOptIn(caller: String)

    fun trackDiiaAppSuccess()

    fun openSession()

    fun logAdImpression(groupSlug: String, shortcutSlug: String, location: String)

    /**
     * Parameter order differs from the other activation calls: location comes before hashtags, and
     * both are String, so swapped positional arguments still compile.
     */
    fun trackActivateClick(groupId: String, groupSlug: String, shortcutSlug: String, location: String, hashtags: String, autoConnect: Boolean, nodeId: String, nodeProtocol: String, rank: Int, nodeLabel: String, nodeSlug: String, connectionType: ConnectionType)

    fun trackAppLaunch(utmMedium: String, utmSource: String, utmCampaign: String)

    /**
     * Same fields as trackActivate plus detail and failureStep, placed between nodeId and
     * nodeProtocol.
     */
    fun trackActivateFailed(groupId: String, groupSlug: String, shortcutSlug: String, hashtags: String, location: String, autoConnect: Boolean, requestTime: Long, responseTime: Long, nodeId: String, detail: String, failureStep: String, nodeProtocol: String, rank: Int, nodeLabel: String, nodeSlug: String, connectionType: ConnectionType)

    fun loadConfig()

    /**
     * One of two sendEvent overloads; the other takes a JSON string and returns a TrackerState.
     */
    fun sendEvent(connectionState: ConnectionState, networkInfo: NetworkInfo)

    fun onStop()

    fun setDebugMode(enabled: Boolean)

    fun disableReporting()

    fun setUserId(caller: String)

    fun setAppVersion()

    fun setCampaign()

    fun enableReporting()

    fun logScreenView(location: String)

    fun setCustomDimension(vendorValue: String)

    fun connect()

    fun enableAds()

    fun trackActivate(groupId: String, groupSlug: String, shortcutSlug: String, hashtags: String, location: String, autoConnect: Boolean, requestTime: Long, responseTime: Long, nodeId: String, nodeProtocol: String, rank: Int, nodeLabel: String, nodeSlug: String, connectionType: ConnectionType)

    fun resumeTracking()

    fun requestPermissions()

    fun pauseTracking()

    fun setExperiment(groupSlug: String, hashtag: String)

    fun setLocationEnabled(enabled: Boolean)

    fun checkConnectivity()

    fun closeSession()

    fun trackSortingClick(groupSlug: String, sortMode: String)

    fun setOptOut(enabled: Boolean)

    fun logAdClick(utmMedium: String, utmSource: String, utmCampaign: String)

    fun fetchRemoteConfig()

    fun trackEnhancersButtonClick(destination: String)

    fun setSampleRate(index: Int)

    fun trackAnalyticsClick()

    fun trackSettingsShareDownloadLinkClick()

    fun trackAddDevicesShown()

    fun setConsent(enabled: Boolean, location: String)

    fun trackProtectionClick(location: String)

    /**
     * Unlike the other sendEvent, this overload returns a TrackerState to the caller.
     */
    fun sendEvent(payloadJson: String): TrackerState

    fun trackShortcutGroupShown(groupSlug: String, shortcutSlug: String, location: String, utmMedium: String, utmSource: String, utmCampaign: String)
}
