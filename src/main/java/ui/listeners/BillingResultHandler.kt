/*
 * Turns a NavigationTarget into the matching billing step for the enhancers screen, and works as a
 * one-argument function. Default targets open the product screen through the view model's
 * dispatch. Web targets log a paywall event and route the target's URL. No target does nothing.
 */
package ui.listeners

import android.content.Context
import app.analytics.AppEvent
import app.model.NavigationTarget
import app.navigation.ProductsNewFragmentArgs
import app.support.routeViaWebHandler
import com.dorbevan.clearvpn.android.presentation.enhancers.BillingWebBundleCallback
import com.dorbevan.clearvpn.android.presentation.enhancers.BillingWebBundleHandler
import com.dorbevan.clearvpn.android.presentation.enhancers.EnhancersFragment
import com.dorbevan.clearvpn.android.presentation.enhancers.EnhancersViewModel

class BillingResultHandler(
    private val viewModel: EnhancersViewModel,
    private val context: Context
) : Function1<NavigationTarget, Unit> {

    /**
     * Caller tag used both in the paywall analytics event and in the product screen arguments.
     */
    private val source : String = "enhancers"
    override fun invoke(target: NavigationTarget) {
        when(target) {
            NavigationTarget.DefaultTarget -> dispatchFor(source)
            is NavigationTarget.WebTarget -> {
                viewModel.analyticsPipe.send(AppEvent.PaywallShown(source))
                // The app-side handler and the web callback are each given the same view model, so
                // either route reports back to it.
                context.routeViaWebHandler(
                    actionUrl = target.url,
                    appAction = BillingWebBundleHandler(viewModel = viewModel),
                    webAction = BillingWebBundleCallback(viewModel = viewModel),
                )
            }
            NavigationTarget.NoTarget -> Unit
        }
    }

    private fun dispatchFor(
        source: String,
    ) {
        with(viewModel) {
            // Packs the caller into ProductsNewFragmentArgs, turns it into a Bundle and asks the
            // view model to perform the BILLING action with it.
            dispatch(
                EnhancersFragment.Action.BILLING,
                ProductsNewFragmentArgs(
                    caller = source
                ).toBundle()
            )
        }
    }

}
