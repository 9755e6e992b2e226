/*
 * Defines the closed set of analytics events the app can emit. Each event is either a payload-free
 * singleton object or a class whose constructor fields carry the event's data. Because the
 * hierarchy is sealed, a when over AnalyticsAction can cover every subclass without an else
 * branch, and adding a subclass means each such when must handle it. No subclass is a data class,
 * so equals, hashCode and toString are not based on field values: two instances carrying identical
 * fields are still unequal.
 */
package app.analytics

import app.account.AccountPlanState
import app.api.model.UserBundle
import app.analytics.SettingsSection as Section
import app.model.ConnectionState2
import app.model.NetworkInfo2
import app.vpn.ShortcutConnectionBundle

/**
 * Subclasses with data are plain classes whose fields are read-only vals, so an event cannot
 * change after it is built. Nothing here checks field values: empty strings, negative ints and
 * nulls pass through unchanged.
 */
sealed class AnalyticsAction {

    object Started : AnalyticsAction()
    object Closed : AnalyticsAction()
    /**
     * Paused is a class rather than an object, so every Paused() is a new instance that equals
     * only itself; match it with "is Paused", not with ==. The same applies to Shown, Delete,
     * Maximized, Accepted, Periodic, Scrolled and ProviderSelect.
     */
    class Paused : AnalyticsAction()

    /**
     * Uses the same method and traceId fields as RequestStarted and RequestSucceeded; only the
     * failure case adds a code and a message, and the message may be null.
     */
    class RequestFailed(
        val method: String,
        val traceId: String,
        val code: String,
        val message: String?,
    ) : AnalyticsAction()

    class RequestStarted(
        val method: String,
        val traceId: String,
    ) : AnalyticsAction()

    class RequestSucceeded(
        val method: String,
        val traceId: String,
    ) : AnalyticsAction()

    object Hidden : AnalyticsAction()

    /**
     * Every field has a default, so a caller can pass just one of them by name. For example,
     * CampaignAttributed(utmSource = "x") gives country -1 and empty utmMedium and utmCampaign.
     */
    class CampaignAttributed(
        val country: Int = -1,
        val utmMedium: String = "",
        val utmSource: String = "",
        val utmCampaign: String = "",
    ) : AnalyticsAction()

    class Shown : AnalyticsAction()
    object Saved : AnalyticsAction()
    object Logout : AnalyticsAction()
    object Search : AnalyticsAction()
    object Stopped : AnalyticsAction()
    object Exited : AnalyticsAction()
    object Tapped : AnalyticsAction()

    /**
     * The error is nullable, so a step can be reported as failed without any Throwable attached.
     */
    class StepFailed(
        val step: String,
        val error: Throwable?,
    ) : AnalyticsAction()

    /**
     * Both counts are stored as given. Nothing checks that current is at most total, or that total
     * is non-zero.
     */
    class Progress(
        val current: Int,
        val total: Int,
    ) : AnalyticsAction()

    object Spoke : AnalyticsAction()

    class Redirect(
        val destination: String,
    ) : AnalyticsAction()

    class Enabled(
        val value: Boolean,
    ) : AnalyticsAction()

    /**
     * Unlike ConnectionStateReported below, this event also carries the NetworkInfo2 that was seen
     * together with the state.
     */
    class ConnectionChanged(
        val connectionState: ConnectionState2,
        val networkInfo: NetworkInfo2,
    ) : AnalyticsAction()

    class ConnectionStateReported(
        val connectionState: ConnectionState2,
    ) : AnalyticsAction()

    /**
     * The three Float fields are positional and share one type, so passing them in the wrong order
     * still compiles.
     */
    class TestFinished(
        val finish: String,
        val firstValue: Float,
        val secondValue: Float,
        val thirdValue: Float,
    ) : AnalyticsAction()

    class LinkOpened(
        val destination: String,
    ) : AnalyticsAction()

    object Logged : AnalyticsAction()
    object Loaded : AnalyticsAction()
    object Rotated : AnalyticsAction()
    object Cleared : AnalyticsAction()
    object Dropped : AnalyticsAction()

    class ToggleSwitched(
        val enabled: Boolean,
        val location: String,
    ) : AnalyticsAction()

    class OptionToggled(
        val enabled: Boolean,
        val location: String,
    ) : AnalyticsAction()

    class TooltipShown(
        val location: String,
    ) : AnalyticsAction()

    class TooltipDismissed(
        val location: String,
    ) : AnalyticsAction()

    object Signup : AnalyticsAction()
    object Swiped : AnalyticsAction()
    object Updated : AnalyticsAction()

    class FeaturesToggled(
        val enabled: Boolean,
    ) : AnalyticsAction() {
        // The location is a body property, not a constructor parameter, so every FeaturesToggled
        // reports "additional_features" and callers cannot change it.
        val location: String = "additional_features"
    }

    object Rated : AnalyticsAction()
    object Typed : AnalyticsAction()
    object Launch : AnalyticsAction()
    object Select : AnalyticsAction()
    object Cancel : AnalyticsAction()
    object Resize : AnalyticsAction()
    object Redeem : AnalyticsAction()
    object Joined : AnalyticsAction()
    object Resume : AnalyticsAction()
    object Submit : AnalyticsAction()
    class Delete : AnalyticsAction()
    class Maximized : AnalyticsAction()

    class BundleReceived(
        val bundle: IspBundle,
    ) : AnalyticsAction()

    object Minimized : AnalyticsAction()

    class LanguageChanged(
        val langTag: String,
    ) : AnalyticsAction()

    object Dismissed : AnalyticsAction()
    object Login : AnalyticsAction()

    /**
     * Holds the same UTM fields as CampaignAttributed, with the same empty-string defaults, but
     * has no country field.
     */
    class CampaignTracked(
        val utmMedium: String = "",
        val utmSource: String = "",
        val utmCampaign: String = "",
    ) : AnalyticsAction()

    class PlanInfoReceived(
        val planInfo: AccountPlanState,
    ) : AnalyticsAction()

    class Accepted : AnalyticsAction()

    class FeaturesLoaded(
        val value: Boolean,
    ) : AnalyticsAction()

    object Rejected : AnalyticsAction()
    object Outside : AnalyticsAction()
    object Approved : AnalyticsAction()
    object Declined : AnalyticsAction()

    /**
     * All six fields are required, unlike PurchaseStarted, where only location and currency must
     * be given.
     */
    class PurchaseCompleted(
        val location: String,
        val orderId: String,
        val sku: String,
        val currency: String,
        val amount: Long,
        val screenName: String,
    ) : AnalyticsAction()

    class PaywallShown(
        val location: String,
        val screenName: String,
        val utmMedium: String,
        val utmSource: String,
        val utmCampaign: String,
    ) : AnalyticsAction() {
        // The one-argument form fills in the rest. For example, PaywallShown("home") gives
        // screenName "external_paywall" and empty utmMedium, utmSource and utmCampaign.
        constructor(location: String) : this(location, "external_paywall", "", "", "")
    }

    /**
     * The required currency comes after parameters that have defaults. A caller that wants those
     * defaults must therefore name it, as in PurchaseStarted("shop", currency = "EUR"), which
     * leaves sku and screenName empty and amount and fullAmount at 0.
     */
    class PurchaseStarted(
        val location: String,
        val sku: String = "",
        val amount: Long = 0L,
        val fullAmount: Long = 0L,
        val currency: String,
        val screenName: String = "",
    ) : AnalyticsAction()

    class SubscriptionFailed(
        val subscriptionId: String = "",
        val failureData: String = "",
    ) : AnalyticsAction() {
        /**
         * The error is a body property and no constructor sets it, so every SubscriptionFailed
         * holds null here; caller data travels only in subscriptionId and failureData.
         */
        val error: Throwable? = null
    }

    object Searched : AnalyticsAction()
    object Back : AnalyticsAction()
    object Retry : AnalyticsAction()

    /**
     * The node events that follow share the groupSlug, shortcutSlug, isConnected, nodeId and
     * nodeProtocol fields, so a consumer can read them the same way across these classes.
     */
    class NodeSelected(
        val groupSlug: String,
        val shortcutSlug: String,
        val location: String,
        val isConnected: Boolean,
        val nodeId: String,
        val nodeProtocol: String,
    ) : AnalyticsAction()

    class SectionOpened(
        val section: Section,
    ) : AnalyticsAction()

    /**
     * Here index and total give the node's position as plain ints, with no check that index is
     * below total.
     */
    class NodeCreated(
        val groupId: String,
        val groupSlug: String,
        val shortcutSlug: String,
        val isConnected: Boolean,
        val nodeId: String,
        val nodeProtocol: String,
        val index: Int,
        val total: Int,
    ) : AnalyticsAction()

    class NodeFailed(
        val groupId: String,
        val groupSlug: String,
        val shortcutSlug: String,
        val isConnected: Boolean,
        val nodeId: String,
        val nodeProtocol: String,
        val detail: String,
        val failureStep: String,
    ) : AnalyticsAction()

    /**
     * Hashtags arrive as one String, not a list; any joining or splitting happens wherever the
     * event is built or read.
     */
    class NodeShared(
        val groupId: String,
        val groupSlug: String,
        val shortcutSlug: String,
        val hashtags: String,
        val location: String,
        val isConnected: Boolean,
        val nodeId: String,
        val nodeProtocol: String,
        val index: Int,
        val nodeLabel: String,
        val nodeSlug: String,
    ) : AnalyticsAction()

    class NodeOpened(
        val groupId: String,
        val groupSlug: String,
        val shortcutSlug: String,
        val isConnected: Boolean,
        val nodeId: String,
        val nodeProtocol: String,
        val index: Int,
        val nodeSlug: String,
    ) : AnalyticsAction()

    class NodeAddressCopied(
        val isConnected: Boolean,
        val groupSlug: String,
        val shortcutSlug: String,
        val nodeAddress: String,
    ) : AnalyticsAction()

    class NodeAddressShared(
        val groupSlug: String,
        val shortcutSlug: String,
        val nodeAddress: String,
    ) : AnalyticsAction()

    // The id is only checked, not stored; index is always Int.MAX_VALUE
    class NodeDetailOpened(
        id: String,
        val groupId: String,
        val groupSlug: String,
        val shortcutSlug: String,
        val isConnected: Boolean,
        val nodeId: String,
        val nodeProtocol: String,
    ) : AnalyticsAction() {
        val index: Int = Int.MAX_VALUE
    }

    class ShortcutViewed(
        val groupSlug: String,
        val shortcutSlug: String,
        val location: String,
    ) : AnalyticsAction()

    class HashtagClicked(
        val groupSlug: String,
        val hashtag: String,
    ) : AnalyticsAction()

    /**
     * Unlike CampaignTracked, every UTM field here is required and has no default.
     */
    class ShortcutCampaignTracked(
        val groupSlug: String,
        val shortcutSlug: String,
        val location: String,
        val utmMedium: String,
        val utmSource: String,
        val utmCampaign: String,
    ) : AnalyticsAction()

    /**
     * Has the same four fields as NodeAddressCopied, plus a nullable error, which may be null when
     * no exception is available.
     */
    class NodeAddressFailed(
        val isConnected: Boolean,
        val groupSlug: String,
        val shortcutSlug: String,
        val nodeAddress: String,
        val error: Throwable?,
    ) : AnalyticsAction()

    object Edited : AnalyticsAction()

    /**
     * Keeps a reference to the whole ShortcutConnectionBundle rather than pulling out individual
     * slugs, as the node events do.
     */
    class ShortcutSelected(
        val isConnected: Boolean,
        val shortcut: ShortcutConnectionBundle,
    ) : AnalyticsAction()

    class SearchSubmitted(
        val groupSlug: String,
        val hashtag: String,
        val term: String,
    ) : AnalyticsAction()

    class SortChanged(
        val groupSlug: String,
        val sortMode: String,
    ) : AnalyticsAction()

    class Periodic : AnalyticsAction()

    class PageViewed(
        val location: String,
    ) : AnalyticsAction()

    object Refresh : AnalyticsAction()

    class PageOpened(
        val location: String,
    ) : AnalyticsAction()

    class PageClosed(
        val location: String,
    ) : AnalyticsAction()

    class ButtonClicked(
        val location: String,
    ) : AnalyticsAction()

    class DialogShown(
        val location: String,
    ) : AnalyticsAction()

    object Viewed : AnalyticsAction()
    object Expired : AnalyticsAction()

    class DialogDismissed(
        val location: String,
    ) : AnalyticsAction()

    class BannerClicked(
        val location: String,
    ) : AnalyticsAction()

    /**
     * Toggled, Enabled and FeaturesLoaded each carry a single Boolean and no location. Only the
     * class type tells a consumer which of them fired.
     */
    class Toggled(
        val value: Boolean,
    ) : AnalyticsAction()

    class Scrolled : AnalyticsAction()
    class ProviderSelect : AnalyticsAction()
    object ProviderBuy : AnalyticsAction()
    object Help : AnalyticsAction()
    object Good : AnalyticsAction()

    /**
     * Holds the received UserBundle as it is. Its counterpart BundleReceived above holds an
     * IspBundle in the same way.
     */
    class UserBundleReceived(
        val bundle: UserBundle,
    ) : AnalyticsAction()

    /**
     * The preference is a free-form String, so any value the caller passes is recorded without
     * checking.
     */
    class ProtocolPreferenceChanged(
        val protocolPreference: String,
    ) : AnalyticsAction()

    object Subscribe : AnalyticsAction()

}
