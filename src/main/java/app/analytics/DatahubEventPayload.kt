/*
 * Is a mutable record passed through the tracker and then through one builder function, which
 * writes into it by side effect rather than returning a new value. sessionId, userId and accountId
 * are vars, so a builder can overwrite them, as the builders that set userId do.
 */
package app.analytics

/**
 * One Datahub analytics event as it is posted to the telemetry API. DatahubEventTracker.trackEvent
 * fills the common fields; the event's own builder fills the rest, and fields left null are not
 * sent.
 */
class DatahubEventPayload(
    var sessionId: String?,
    val eventCategory: String,
    val eventAction: String,
    val screenSize: String,
    val language: String,
    val eventId: String,
    val trackingId: String?,
    var userId: String?,
    var accountId: String?,
) {
    /**
     * Set by builders such as SignupEvent ("signup") and OnboardingEvent ("onboarding").
     */
    var eventName: String? = null
    var anonymousId: String? = null
    var deviceId: String? = null
    var category: String? = null
    var item: String? = null
    /**
     * Holds the text of a settings choice (ProtocolSelectEvent).
     */
    var state: String? = null
    /**
     * Holds a settings section name in lower case, not an app version (SettingsSectionEvent).
     */
    var version: String? = null
    var location: String? = null
    var country: String? = null
    var source: String? = null
    var screen: String? = null
    /**
     * Holds the currency for purchases and the sign-in method for UserNameEvent.
     */
    var type: String? = null
    /**
     * Holds a switch state, 1 for on and 0 for off.
     */
    var status: Int? = null
    var value: Int? = null
    var position: Int? = null
    var subPosition: String? = null
    var planName: String? = null
    var planId: String? = null
    var promoCode: String? = null
    var detail: String? = null
    var feature: String? = null
    /**
     * Holds a purchase's order id; it stays null before one exists.
     */
    var extra: String? = null
    var extraB: String? = null
    var tertiary: String? = null
    var labelA: String? = null
    var labelB: String? = null
    var labelC: String? = null
    var variantId: String? = null
    var utmMedium: String? = null
    var utmSource: String? = null
    var utmCampaign: String? = null
    var connectionState: String? = null
    var networkType: String? = null
    var networkSubtype: String? = null
    var ipPrefix: String? = null
    var notificationsEnabled: Int? = null
    var startCount: Float? = null
    var longitude: Float? = null
    var v1: Float? = null
}

/** The name DatahubEventTracker and ActionsApi use for the payload. */
typealias AnalyticsEvent = DatahubEventPayload
