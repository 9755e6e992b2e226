/*
 * Acts on the result of a paywall check. No target does nothing. The default target navigates to
 * the billing screen, passing the label and the node's city, country and address as arguments. A
 * web target logs a paywall-shown event and opens the target's URL through the web handler, with
 * callbacks bound to the view model.
 */
package app.ui.shortcut

import android.content.Context
import app.analytics.AppEvent
import app.model.NavigationTarget
import app.navigation.ProductsNewFragmentArgs
import app.support.routeViaWebHandler
import com.dorbevan.clearvpn.android.presentation.shortcut.BillingWebBundleCallback
import com.dorbevan.clearvpn.android.presentation.shortcut.BillingWebBundleListener
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutCommand
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutViewModel

class BillingResultHandler(
	private val viewModel: ShortcutViewModel,
	private val context: Context,
	private val label: String
) : (NavigationTarget) -> Unit {

	override fun invoke(target: NavigationTarget) {
		when (target) {
			NavigationTarget.NoTarget -> return
			NavigationTarget.DefaultTarget -> {
				val country = viewModel.nodeCountry
				val city = viewModel.nodeCity
				val address = viewModel.nodeAddress
				val args = ProductsNewFragmentArgs(label, city, country, address).toBundle()
				viewModel.navigate(ShortcutCommand.BILLING, args)
			}
			is NavigationTarget.WebTarget -> {
				// Null node fields become empty strings for the analytics event, while the default
				// branch passes them into the arguments unchanged.
				val country = viewModel.nodeCountry ?: ""
				val city = viewModel.nodeCity ?: ""
				val address = viewModel.nodeAddress ?: ""
				viewModel.analyticsPipe.track(AppEvent.PaywallShown(label, "external_paywall", country, city, address))
				context.routeViaWebHandler(target.url, BillingWebBundleCallback(viewModel), BillingWebBundleListener(viewModel))
			}
		}
	}
}
