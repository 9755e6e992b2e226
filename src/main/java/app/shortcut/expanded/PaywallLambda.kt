/*
 * Turns a navigation target into either a web paywall or the in-app billing screen. For a web
 * target it first logs a paywall-shown event and then routes the URL through the context's web
 * handler, using two handlers bound to the view model. For a default target it packs the selected
 * shortcut and the view model's pending strings into billing arguments and navigates.
 */
package app.shortcut.expanded

import android.content.Context
import app.analytics.AppEvent
import app.model.NavigationTarget
import app.navigation.ProductsNewFragmentArgs
import app.support.routeViaWebHandler
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.BillingWebBundleForwarder
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.BillingWebBundleHandler
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedViewModel

internal class PaywallLambda(
    private val viewModel: ShortcutExpandedViewModel,
    private val context: Context,
    private val selectedShortcut: String
) : Function1<NavigationTarget, Unit> {

    override fun invoke(target: NavigationTarget) {
        // Only two target kinds are handled; any other NavigationTarget falls to the empty else
        // branch, so nothing is logged and no navigation happens.
        when (target) {
            is NavigationTarget.WebTarget -> {
                // The web paywall event carries the screen's campaign fields.
                viewModel.analyticsPipe.send(AppEvent.PaywallShown(
                    location = selectedShortcut,
                    screenName = "external_paywall",
                    utmSource = viewModel.pendingSubtitle ?: "",
                    utmMedium = viewModel.pendingDescription ?: "",
                    utmCampaign = viewModel.pendingIconUrl ?: "",
                ))
                // The event is sent before routing, so it is logged whichever of the app or web
                // handlers ends up taking the URL.
                context.routeViaWebHandler(
                    actionUrl = target.url,
                    appAction = BillingWebBundleHandler(viewModel),
                    webAction = BillingWebBundleForwarder(viewModel)
                )
            }
            is NavigationTarget.DefaultTarget -> {
                // Null pending strings go into these arguments as null, unlike the event above,
                // which replaces them with empty strings.
                val billingArgs =
                    ProductsNewFragmentArgs(
                        selectedShortcut,
                        viewModel.pendingSubtitle,
                        viewModel.pendingDescription,
                        viewModel.pendingIconUrl
                    ).toBundle()
                viewModel.navigate(ShortcutExpandedFragment.Action.BILLING, billingArgs)
            }
            else -> {}
        }
    }
}
