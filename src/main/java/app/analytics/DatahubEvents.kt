/*
 * Defines the per-event payload builders as functions, or as classes that are functions from
 * DatahubEventPayload to Unit; the tracker creates one with its arguments and applies it to a
 * payload. Builders read ids either from the tracker's cache when invoked or from values captured
 * at construction. Several typealiases reuse one builder for events with the same fields, so a
 * change to a builder reaches every alias.
 */
package app.analytics

import app.auth.ConnectionType

/*
 * The Datahub event builders the tracker names that have no class of their own in the tree. Each
 * fills the fields of its event from the tracker's arguments, in the manner of the builders beside
 * it: empty ids and labels are sent as null, the ids come from the tracker's cache.
 */

/** First launch: the detected country, empty when none was found. */
internal fun SourceEventBuilder(tracker: DatahubEventTracker, country: String): (DatahubEventPayload) -> Unit = { payload ->
    payload.country = country.ifEmpty { null }
    payload.userId = tracker.cache.userId.ifEmpty { null }
    payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
}

/** App launch: the launch country stored just before, with the campaign that brought the user. */
internal class AppLaunchEvent(
    private val tracker: DatahubEventTracker,
    private val utmMedium: String,
    private val utmSource: String,
    private val utmCampaign: String,
) : ((DatahubEventPayload) -> Unit) {
    /**
     * Reads the cache when invoked, not when built, so the country is whatever was stored last
     * before the event is sent; an empty country or campaign part becomes null and is left out.
     */
    override fun invoke(payload: DatahubEventPayload) {
        payload.country = tracker.cache.getAppLaunchCountry().ifEmpty { null }
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
        payload.utmMedium = utmMedium.ifEmpty { null }
        payload.utmSource = utmSource.ifEmpty { null }
        payload.utmCampaign = utmCampaign.ifEmpty { null }
    }
}

/** Sign-up success: the new account's id and the screen that led there. */
internal class SignupEvent(
    private val id: String,
    private val email: String,
    private val caller: String,
) : ((DatahubEventPayload) -> Unit) {
    /**
     * The email is taken but never written, so it does not reach the payload; userId becomes the
     * new account's id, replacing whatever the payload held, and location is kept even when empty.
     */
    override fun invoke(payload: DatahubEventPayload) {
        payload.eventName = "signup"
        payload.userId = id.ifEmpty { null }
        payload.location = caller
    }
}

/** Sign-in success: how the user signed in (type), the account id and the calling screen. */
internal class UserNameEvent(
    private val type: String,
    private val id: String,
    private val email: String,
    private val caller: String,
) : ((DatahubEventPayload) -> Unit) {
    /**
     * The email is likewise unused; type is sent as given, so an empty method goes out as an empty
     * string rather than null.
     */
    override fun invoke(payload: DatahubEventPayload) {
        payload.eventName = "signin"
        payload.type = type
        payload.userId = id.ifEmpty { null }
        payload.location = caller
    }
}

/** Sign-up e-mail screen shown: only the device is known at this point. */
internal class SignupEmailShownEvent(private val deviceId: String) : ((DatahubEventPayload) -> Unit) {
    /**
     * Writes no user id of its own, so userId stays as the payload arrived.
     */
    override fun invoke(payload: DatahubEventPayload) {
        payload.eventName = "signup"
        payload.deviceId = deviceId.ifEmpty { null }
    }
}

/** A settings event that carries only the account and device ids (the Diia steps). */
internal class DiiaStoreRedirectEvent(
    private val userId: String,
    private val deviceId: String,
) : ((DatahubEventPayload) -> Unit) {
    /**
     * Both ids come from the caller, not from the cache.
     */
    override fun invoke(payload: DatahubEventPayload) {
        payload.userId = userId.ifEmpty { null }
        payload.deviceId = deviceId.ifEmpty { null }
    }
}

/**
 * These are aliases only: a DiiaAppSuccessEvent is a DiiaStoreRedirectEvent, so changing that
 * class changes all three events.
 */
internal typealias DiiaAppSuccessEvent = DiiaStoreRedirectEvent
internal typealias DiiaAppRedirectEvent = DiiaStoreRedirectEvent

/** A settings section was opened; the section goes in the version field, like other settings values. */
internal class SettingsSectionEvent(
    private val section: SettingsSection,
    private val tracker: DatahubEventTracker,
    private val userId: String,
    private val deviceId: String,
) : ((DatahubEventPayload) -> Unit) {
    /**
     * The tracker argument is held but never read; SettingsSection.KILL_SWITCH, for example, goes
     * out as version "kill_switch".
     */
    override fun invoke(payload: DatahubEventPayload) {
        payload.version = section.name.lowercase()
        payload.userId = userId.ifEmpty { null }
        payload.deviceId = deviceId.ifEmpty { null }
    }
}

/** A settings choice given as text (the VPN protocol picked, the store managing the subscription). */
internal class ProtocolSelectEvent(
    private val value: String,
    private val tracker: DatahubEventTracker,
) : ((DatahubEventPayload) -> Unit) {
    /**
     * The value goes out unchanged, even when empty, while the ids come from the cache at invoke
     * time.
     */
    override fun invoke(payload: DatahubEventPayload) {
        payload.state = value
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
    }
}

/**
 * Any change to ProtocolSelectEvent's fields also changes ManageSubsEvent payloads.
 */
internal typealias ManageSubsEvent = ProtocolSelectEvent

/** A switch in settings (notifications, split tunnelling): on is 1, off is 0. */
internal class NotificationsEvent(
    private val enabled: Boolean,
    private val tracker: DatahubEventTracker,
) : ((DatahubEventPayload) -> Unit) {
    /**
     * enabled true gives status 1 and false gives 0; besides the two ids, nothing else is written.
     */
    override fun invoke(payload: DatahubEventPayload) {
        payload.status = if (enabled) 1 else 0
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
    }
}

/**
 * ItemCountEvent is the same class, so whatever it reports is reduced to a status of 1 or 0.
 */
internal typealias ItemCountEvent = NotificationsEvent

/** An enhancer switched on the features screen, with where it was switched. */
internal class FeatureEvent(
    private val enabled: Boolean,
    private val location: String,
    private val tracker: DatahubEventTracker,
) : ((DatahubEventPayload) -> Unit) {
    /**
     * Unlike the settings builders, this one sends deviceId rather than anonymousId; both come
     * from the same device id read, so only the field name differs.
     */
    override fun invoke(payload: DatahubEventPayload) {
        payload.eventName = "features"
        payload.status = if (enabled) 1 else 0
        payload.location = location
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.deviceId = tracker.cache.deviceId.ifEmpty { null }
    }
}

/** The protection control tapped on the enhancers panel. */
internal class ProtectionClickEvent(
    private val tracker: DatahubEventTracker,
    private val location: String,
) : ((DatahubEventPayload) -> Unit) {
    /**
     * Only marks that the control was tapped: no status is written, unlike FeatureEvent.
     */
    override fun invoke(payload: DatahubEventPayload) {
        payload.eventName = "enhancers"
        payload.location = location
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.deviceId = tracker.cache.deviceId.ifEmpty { null }
    }
}

/** Onboarding steps without data. */
internal object OnboardingEvent : ((DatahubEventPayload) -> Unit) {
    /**
     * A singleton with no state, so every onboarding step shares one instance and writes only the
     * event name.
     */
    override fun invoke(payload: DatahubEventPayload) {
        payload.eventName = "onboarding"
    }
}

/**
 * A val rather than a type alias, referring to the same object, so OnboardingStartEvent and
 * OnboardingEvent produce identical payloads.
 */
internal val OnboardingStartEvent: (DatahubEventPayload) -> Unit = OnboardingEvent

/** The paywall shown: the screen and place it opened from, and the campaign behind it. */
internal class CampaignEvent(
    private val screenName: String,
    private val tracker: DatahubEventTracker,
    private val location: String,
    private val utmMedium: String,
    private val utmSource: String,
    private val utmCampaign: String,
) : ((DatahubEventPayload) -> Unit) {
    /**
     * screen and location are sent even when empty; only the three campaign parts become null when
     * empty.
     */
    override fun invoke(payload: DatahubEventPayload) {
        payload.screen = screenName
        payload.location = location
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
        payload.utmMedium = utmMedium.ifEmpty { null }
        payload.utmSource = utmSource.ifEmpty { null }
        payload.utmCampaign = utmCampaign.ifEmpty { null }
    }
}

/**
 * A purchase started (no order id yet, "") or completed: the price in the value field, the SKU as
 * the item, the currency as the type and the order id as the extra label.
 */
internal class PurchaseEvent(
    private val price: Long,
    private val sku: String,
    private val screenName: String,
    private val tracker: DatahubEventTracker,
    private val location: String,
    private val currency: String,
    private val orderId: String = "",
) : ((DatahubEventPayload) -> Unit) {
    /**
     * A started purchase built with the default orderId "" leaves extra null, while a completed
     * one sends its order id in extra; sku, screen and currency go out as given.
     */
    override fun invoke(payload: DatahubEventPayload) {
        payload.value = price.toInt()
        payload.item = sku
        payload.screen = screenName
        payload.location = location
        payload.type = currency
        payload.extra = orderId.ifEmpty { null }
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
    }
}

/**
 * ProductEvent is this same class, with the same field layout.
 */
internal typealias ProductEvent = PurchaseEvent

/**
 * A shortcut activated: the same fields as the failed activation (TimedEventBuilder) without a
 * failure detail and step.
 */
internal fun ActivateEvent(durationMs: Long, paid: Boolean, category: String, tracker: DatahubEventTracker, item: String, planName: String, plan: ConnectionType, variant: String, eventName: String, position: Int, detail: String, feature: String, extra: String): (DatahubEventPayload) -> Unit =
    TimedEventBuilder(durationMs, paid, category, tracker, item, planName, plan, variant, eventName, position, "", "", detail, feature, extra)

/** A shortcut group shown: the group, the place, the shortcut and the campaign (SourceEventBuilder's fields). */
internal typealias ShortcutGroupEventBuilder = SourceEventBuilder
