/*
 * Declares every analytics event as a subclass of one sealed type, so a when over AppEvent can be
 * exhaustive and a new subclass makes such a when fail to compile until it is handled. Objects are
 * single shared instances compared by identity; the classes carry their data in read-only
 * properties.
 */
package app.analytics

import app.api.model.UserBundle
import app.model.ConnectionState2
import app.model.NetworkInfo

/**
 * Events sent on the analytics relay (EventRelay) and fanned out to the trackers by
 * AnalyticsRouter. Objects carry no data; classes carry what the router hands to the trackers.
 */
sealed class AppEvent {

    // Events without data.
    object Shown : AppEvent()
    object Cancelled : AppEvent()
    object Rated : AppEvent()
    object Searched : AppEvent()
    object Idle : AppEvent()
    object Hidden : AppEvent()
    object Ready : AppEvent()
    object Saved : AppEvent()
    object Loaded : AppEvent()
    object Exit : AppEvent()
    object Logout : AppEvent()
    object Scrolled : AppEvent()
    object Acknowledged : AppEvent()
    object Settings2 : AppEvent()
    object Swiped : AppEvent()
    object Pending : AppEvent()
    object Other : AppEvent()
    object Deleted : AppEvent()
    object Rejected : AppEvent()
    object Shared : AppEvent()
    object Accepted : AppEvent()
    object Approved : AppEvent()
    object Expired : AppEvent()
    object Declined : AppEvent()
    object Submitted : AppEvent()
    object Edited : AppEvent()
    object Signup : AppEvent()
    object Login : AppEvent()
    object Cleared : AppEvent()
    object Tapped : AppEvent()
    object LoggedOut : AppEvent()
    object MarketingCleared : AppEvent()
    object Removed : AppEvent()
    object AppOpened : AppEvent()
    object HelpOpened : AppEvent()
    object HelpClosed : AppEvent()
    object FeedbackOpened : AppEvent()
    object OnboardingStarted : AppEvent()
    object OnboardingFinished : AppEvent()
    object ManageSubscriptionOpened : AppEvent()
    object RestoreClicked : AppEvent()
    object AboutOpened : AppEvent()
    object InviteOpened : AppEvent()
    object RatingAccepted : AppEvent()
    object RatingDismissed : AppEvent()
    object SupportOpened : AppEvent()
    object SupportClosed : AppEvent()
    object SentrySessionStarted : AppEvent()
    object TunnelStarting : AppEvent()
    object TunnelStarted : AppEvent()
    object TunnelStopping : AppEvent()
    object TunnelStopped : AppEvent()
    object TunnelRevoked : AppEvent()
    object TunnelTimeout : AppEvent()
    object AppSettingsClicked : AppEvent()
    object Back : AppEvent()
    object Closed : AppEvent()
    object Completed : AppEvent()
    object Confirm : AppEvent()
    object Dismissed : AppEvent()
    object Dropped : AppEvent()
    object Exited : AppEvent()
    object Feedback : AppEvent()
    object Help : AppEvent()
    object LanguageClicked : AppEvent()
    object Maximized : AppEvent()
    object Minimized : AppEvent()
    object Paused : AppEvent()
    object Refresh : AppEvent()
    object Reset : AppEvent()
    object Restored : AppEvent()
    object Resumed : AppEvent()
    object Retry : AppEvent()
    object Rotated : AppEvent()
    object Skip : AppEvent()
    object Started : AppEvent()
    object Stopped : AppEvent()
    object SupportClicked : AppEvent()

    // Where the user came from or what was shown there.
    class BannerClicked(val location: String) : AppEvent()
    /**
     * These are not data classes, so two BannerShown("x") instances are unequal and toString shows
     * no location; compare the fields, not the events.
     */
    class BannerShown(val location: String) : AppEvent()
    class BannerDismissed(val location: String) : AppEvent()
    class ScreenViewed(val location: String) : AppEvent()
    class LinkOpened(val location: String) : AppEvent()
    class TooltipShown(val location: String) : AppEvent()
    class TooltipDismissed(val location: String) : AppEvent()
    class Clicked(val location: String) : AppEvent()
    class Viewed(val location: String) : AppEvent()
    /**
     * EnhancersClicked names its one field source rather than location, and Redirect and Navigate
     * below use destination.
     */
    class EnhancersClicked(val source: String) : AppEvent()
    class Redirect(val destination: String) : AppEvent()
    class Navigate(val destination: String) : AppEvent()
    class ProtocolPreferenceChanged(val protocolPreference: String) : AppEvent()

    // Switches; location names the screen the switch was on.
    class Toggled(val enabled: Boolean) : AppEvent()
    class KillSwitchToggled(val enabled: Boolean) : AppEvent()
    class AutoConnectToggled(val enabled: Boolean) : AppEvent()
    /**
     * Expanded carries its state in expanded, not enabled, unlike the switches around it.
     */
    class Expanded(val expanded: Boolean, val location: String) : AppEvent()
    /**
     * VisibilityChanged and MaxSpeedToggled pair the switch with a location, while the three
     * switches above carry only the state.
     */
    class VisibilityChanged(val enabled: Boolean, val location: String) : AppEvent()
    class MaxSpeedToggled(val enabled: Boolean, val location: String) : AppEvent()

    /**
     * The additional features switch; the feature set it reports is always the same.
     */
    class FeaturesLoaded(val enabled: Boolean) : AppEvent() {
        // Initialised in the body rather than taken as an argument, so callers cannot set it.
        val featureSet: String = "additional_features"
    }

    /**
     * Attribution of a campaign link: rank is the deep link kind code, -1 when there is none.
     */
    class CampaignAttributed(
        val rank: Int = -1,
        val utmMedium: String = "",
        val utmSource: String = "",
        val utmCampaign: String = "",
    ) : AppEvent()

    /**
     * Has the same campaign fields as CampaignAttributed but no rank; all three default to empty,
     * so CampaignTracked() carries no campaign.
     */
    class CampaignTracked(
        val utmMedium: String = "",
        val utmSource: String = "",
        val utmCampaign: String = "",
    ) : AppEvent()

    /**
     * Every field is required here, unlike the two campaign events above, so callers must pass
     * empty strings themselves when there is no campaign.
     */
    class ShortcutCampaignTracked(
        val groupSlug: String,
        val shortcutSlug: String,
        val location: String,
        val utmMedium: String,
        val utmSource: String,
        val utmCampaign: String,
    ) : AppEvent()

    /**
     * An in-app paywall passes all five values; the one-argument form below is the only place
     * screenName gets a default.
     */
    class PaywallShown(
        val location: String,
        val screenName: String,
        val utmMedium: String,
        val utmSource: String,
        val utmCampaign: String,
    ) : AppEvent() {
        // The paywall opened from a web target: a fixed screen name and no campaign.
        constructor(location: String) : this(location, "external_paywall", "", "", "")
    }

    /**
     * A purchase flow for [sku]; amount and discount are micros, and a discount of 0 means none.
     */
    class PurchaseCompleted(
        val location: String,
        val sku: String,
        val amount: Long,
        val discount: Long,
        val currency: String,
        val screenName: String = "",
    ) : AppEvent()

    /**
     * The argument order differs from PurchaseCompleted (orderId before sku, currency before
     * amount); swapping orderId and sku would still compile, so named arguments keep the two
     * apart.
     */
    class PurchaseStarted(
        val location: String,
        val orderId: String,
        val sku: String,
        val currency: String,
        val amount: Long,
        val screenName: String,
    ) : AppEvent()

    /**
     * Both fields default to empty, so SubscriptionFailed() is valid and carries no detail.
     */
    class SubscriptionFailed(
        val subscriptionId: String = "",
        val failureData: String = "",
    ) : AppEvent()

    // Shortcut and node events. enabled is the shortcut's premium flag, position the node's ping.
    class NodeShared(
        val groupId: String,
        val groupSlug: String,
        val shortcutSlug: String,
        val hashtags: String,
        val location: String,
        val enabled: Boolean,
        val nodeId: String,
        val nodeProtocol: String,
        val position: Int,
        val nodeLabel: String,
        val nodeSlug: String,
    ) : AppEvent()

    /**
     * Has the same shortcut and node fields as NodeShared, minus the hashtags, location and
     * labels.
     */
    class NodeOpened(
        val groupId: String,
        val groupSlug: String,
        val shortcutSlug: String,
        val enabled: Boolean,
        val nodeId: String,
        val nodeProtocol: String,
        val position: Int,
        val nodeSlug: String,
    ) : AppEvent()

    /**
     * The shortcut id is taken but not kept; priority is the unset position.
     */
    class NodeCreated(
        shortcutId: String,
        val groupId: String,
        val groupSlug: String,
        val shortcutSlug: String,
        val enabled: Boolean,
        val nodeId: String,
        val nodeProtocol: String,
    ) : AppEvent() {
        /**
         * Every instance holds the largest Int, so sorting by priority in ascending order puts
         * created nodes last.
         */
        val priority: Int = Int.MAX_VALUE
    }

    /**
     * Has no position but adds detail and failureStep, both required strings.
     */
    class NodeFailed(
        val groupId: String,
        val groupSlug: String,
        val shortcutSlug: String,
        val enabled: Boolean,
        val nodeId: String,
        val nodeProtocol: String,
        val detail: String,
        val failureStep: String,
    ) : AppEvent()

    /**
     * count is where the connection was started from.
     */
    class NodeDetailOpened(
        val groupId: String,
        val groupSlug: String,
        val shortcutSlug: String,
        val enabled: Boolean,
        val nodeId: String,
        val nodeProtocol: String,
        val position: Int,
        val count: Int,
    ) : AppEvent()

    /**
     * Identifies the group only by slug, with no groupId, unlike the node events above.
     */
    class NodeSelected(
        val groupSlug: String,
        val shortcutSlug: String,
        val location: String,
        val enabled: Boolean,
        val nodeId: String,
        val nodeProtocol: String,
    ) : AppEvent()

    class NodeAddressShared(
        val groupSlug: String,
        val shortcutSlug: String,
        val nodeAddress: String,
    ) : AppEvent()

    /**
     * error is nullable here, unlike ConnectFailed, so a failure can be reported without an
     * exception.
     */
    class NodeAddressFailed(
        val isRevival: Boolean,
        val groupSlug: String,
        val shortcutSlug: String,
        val nodeAddress: String,
        val error: Throwable?,
    ) : AppEvent()

    class ShortcutViewed(val groupSlug: String, val shortcutSlug: String, val location: String) : AppEvent()
    class HashtagClicked(val groupSlug: String, val hashtag: String) : AppEvent()
    class SortChanged(val groupSlug: String, val sortMode: String) : AppEvent()
    class SearchSubmitted(val groupSlug: String, val hashtag: String, val term: String) : AppEvent()

    // Connection and network.
    class ConnectionChanged(val connectionState: ConnectionState2, val networkInfo: NetworkInfo) : AppEvent()
    /**
     * Carries only the state, where ConnectionChanged also carries the network it applies to.
     */
    class ConnectionStateUpdated(val connectionState: ConnectionState2) : AppEvent()
    /**
     * The bundle type is written with its full package name because the file does not import it.
     */
    class ShortcutSelected(val isConnected: Boolean, val shortcut: app.vpn.ShortcutConnectionBundle) : AppEvent()
    /**
     * previous and current are raw Int codes, not ConnectionState2 values.
     */
    class StatusChanged(val previous: Int, val current: Int) : AppEvent()
    /**
     * Attempt, success and failure share protocol and server, so the three can be paired on those
     * two values.
     */
    class ConnectAttempted(val enabled: Boolean, val protocol: String, val server: String, val reason: String) : AppEvent()
    class ConnectSucceeded(val protocol: String, val server: String, val address: String) : AppEvent()
    class ConnectFailed(
        val enabled: Boolean,
        val protocol: String,
        val server: String,
        val reason: String,
        val error: Throwable,
    ) : AppEvent()

    /**
     * A finished speed test: how it ended, then ping, download and upload.
     */
    class GestureEnded(val finish: String, val distanceX: Float, val distanceY: Float, val velocity: Float) : AppEvent()

    // User and network data.
    class ContextReceived(val bundle: UserBundle) : AppEvent()
    /**
     * IspBundle and SettingsSection have no import, so they resolve within this package.
     */
    class BundleReceived(val bundle: IspBundle) : AppEvent()
    class ThemeChanged(val value: String) : AppEvent()
    class SupportTopicSelected(val topic: String) : AppEvent()
    class SectionOpened(val section: SettingsSection) : AppEvent()

    // App update flow.
    class Progress(val current: Int, val total: Int) : AppEvent()
    class Error(val error: Throwable) : AppEvent()
    /**
     * error is optional, so a step can fail without a Throwable; Error, by contrast, always has
     * one.
     */
    class StepFailed(val step: String, val error: Throwable?) : AppEvent()

    // Backend calls, matched by traceId.
    class RequestStarted(val method: String, val traceId: String) : AppEvent()
    class RequestSucceeded(val method: String, val traceId: String) : AppEvent()
    /**
     * code is a String, not a number, and message may be null.
     */
    class RequestFailed(val method: String, val traceId: String, val code: String, val message: String?) : AppEvent()

    // Log entries.
    class BreadcrumbLogged(val category: String, val message: String) : AppEvent()
    class WarningLogged(val tag: String, val message: String) : AppEvent()
    /**
     * All four strings are required, so an entry without extra must pass an empty one.
     */
    class ContextLogged(val name: String, val key: String, val value: String, val extra: String) : AppEvent()
    /**
     * ExceptionCaught has no tag, while ErrorCaught adds one; both require a non-null Throwable.
     */
    class ExceptionCaught(val message: String, val error: Throwable) : AppEvent()
    class ErrorCaught(val tag: String, val message: String, val error: Throwable) : AppEvent()
}
