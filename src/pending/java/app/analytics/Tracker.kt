package app.analytics

import app.auth.ConnectionType
import app.model.ConnectionState2
import app.model.NetworkInfo2

/**
 * Contract for the analytics backend. Only signatures are declared here, so every rule about
 * order, threading or failure belongs to the implementing class.
 */
interface Tracker {

    fun onResume()

    fun setUserProperty(name: String, value: String, scope: String)

    fun setScreenName(screenName: String, className: String)

    fun logEventWithValue(category: String, action: String, value: Long, label: String, screenName: String, connectionType: String)

    /**
     * Here connectionType is a ConnectionType value, while logEventWithValue and logTransaction
     * take it as a plain String. Callers must pass the form each method declares.
     */
    fun logPurchase(currency: String, productId: String, itemName: String, category: String, brand: String, isNew: Boolean, orderId: String, protocol: String, quantity: Int, purchaseId: String, status: String, connectionType: ConnectionType)

    fun logException(className: String, exception: String, message: String, stackTrace: String, line: String, column: String)

    fun flush()

    /**
     * Amounts are split across types: value and tax are Long, but discount and shipping are
     * String. Callers must convert each one to the declared type.
     */
    fun logTransaction(currency: String, productId: String, orderId: String, productName: String, category: String, isRefund: Boolean, value: Long, tax: Long, discount: String, shipping: String, quantity: Int, status: String, connectionType: String)

    fun refresh()

    fun sessionStarted()

    /**
     * Unlike logTransaction, this takes value as Int and tax as String, so the same amount may
     * need a different conversion here.
     */
    fun logCommerce(currency: String, productId: String, orderId: String, productName: String, category: String, isSubscription: Boolean, brand: String, tax: String, value: Int, termsNav: String, discount: String, quantity: Int, connectionType: ConnectionType)

    fun log(message: String)

    fun sync()

    fun logSocial(network: String, action: String, target: String)

    /**
     * Both value and timestamp are Long, so swapping them still compiles. Pass them in the
     * declared order.
     */
    fun logCustomEvent(eventCategory: String, eventAction: String, eventLabel: String, currency: String, productId: String, isActive: Boolean, value: Long, timestamp: Long, messageType: String, orderId: String, count: Int, transactionId: String, fields: String, connectionType: ConnectionType)

    fun pauseSession()

    fun onStart()

    fun createScreenTracker(screenName: String): ScreenTracker

    fun initialize()

    fun onLowMemory()

    fun logAction(action: String)

    fun disconnect()

    fun endSession()

    fun setCurrency(currency: String)

    fun onBackground()

    fun setReferrer(referrer: String)

    fun disableAds()

    fun setTransaction(transaction: AppNotification)

    fun handleEvent(event: ConnectionState2)

    fun clearUserData()

    fun startSession()

    fun startNewSession()

    fun clearSessionData()

    fun logTiming(timingName: String, time: Long, category: String, variable: String, label: String)

    fun shutdown()

    fun setOptIn(optIn: Boolean, reason: String)

    fun saveState()

    fun openSession()

    fun logAdImpression(adUnitId: String, location: String, format: String, revenue: String, country: String)

    fun logLocation(country: String, latitude: Float, longitude: Float, accuracy: Float)

    fun stopTracking()

    fun close()

    fun loadConfig()

    /**
     * This overload takes the ConnectionState2 from app.model together with a NetworkInfo2.
     * handleEvent takes only the state.
     */
    fun sendEvent(state: ConnectionState2, networkInfo: NetworkInfo2)

    fun onStop()

    fun setDebugMode(enabled: Boolean)

    fun disableReporting()

    fun setUserId(userId: String)

    fun setAppVersion(version: String)

    fun setCampaign(campaign: String)

    fun enableReporting()

    fun logScreenView(screenName: String, connectionId: String, deviceInfo: String)

    fun setCustomDimension(dimension: String, value: String)

    fun connect()

    fun enableAds()

    fun clearQueue()

    fun resumeTracking()

    fun requestPermissions()

    fun pauseTracking()

    fun setExperiment(experiment: String, variant: String)

    fun setLocationEnabled(enabled: Boolean)

    fun checkConnectivity()

    fun closeSession()

    fun reset()

    fun setOptOut(optOut: Boolean)

    fun logAdClick(adUnitId: String, location: String, networkName: String)

    fun fetchRemoteConfig()

    /**
     * Every parameter is required and non-null. Callers without a value must still pass something
     * of the declared type.
     */
    fun logEvent(category: String, action: String, label: String, nonInteraction: Boolean, dataCenter: String, host: String, connectionType: ConnectionType)

    fun setSampleRate(rate: Int)

    fun setLanguage(language: String)

    fun startSynchronize()

    fun endSynchronize()

    fun setConsent(granted: Boolean, reason: String)

    fun setCountry(country: String)

    fun setPlatform(platform: String)

    /**
     * This has sixteen positional parameters, eleven of them String. A mix-up between fields such
     * as host, ip or serverId still compiles, so named arguments make calls easier to check.
     */
    fun logConnectionEvent(category: String, action: String, label: String, host: String, protocol: String, isSuccessful: Boolean, startTime: Long, endTime: Long, serverId: String, country: String, city: String, ip: String, port: Int, errorCode: String, errorMessage: String, connectionType: ConnectionType)
}
