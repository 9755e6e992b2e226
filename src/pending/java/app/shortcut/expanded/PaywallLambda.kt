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

/**
 * Handles the navigation target resolved for a paid shortcut; any other target type is ignored.
 */
internal class PaywallLambda(
    private val viewModel: ShortcutExpandedViewModel,
    private val context: Context,
    private val selectedShortcut: String
) : Function1<NavigationTarget, Unit> {

    override fun invoke(target: NavigationTarget) {
        when (target) {
            is NavigationTarget.WebTarget -> {
                // The web paywall event takes its title from pendingSubtitle and its subtitle from
                // pendingDescription, one field along from the names.
                viewModel.analyticsPipe.send(AppEvent.PaywallShown(
                    source = selectedShortcut,
                    campaignSource = "external_paywall",
                    title = viewModel.pendingSubtitle ?: "",
                    subtitle = viewModel.pendingDescription ?: "",
                    iconUrl = viewModel.pendingIconUrl ?: "",
                ))
                // Opening the URL is left to a native handler when one fits, otherwise to the
                // browser, and both report back to the view model.
                context.routeViaWebHandler(
                    url = target.url,
                    nativeHandler = BillingWebBundleHandler(viewModel),
                    browserForwarder = BillingWebBundleForwarder(viewModel)
                )
            }
            is NavigationTarget.DefaultTarget -> {
                // The in-app paywall gets the shortcut slug plus pending texts, which may be null.
                val billingArgs =
                    ProductsNewFragmentArgs(
                        selectedShortcut,
                        viewModel.pendingDescription,
                        viewModel.pendingSubtitle,
                        viewModel.pendingIconUrl
                    ).toBundle()
                viewModel.navigate(ShortcutExpandedFragment.Action.BILLING, billingArgs)
            }
            else -> {}
        }
    }
}
