/*
 * Dispatches a view click to one of three fragment actions chosen by caseIndex: 0 opens the app
 * settings screen from the dashboard, 1 records and starts a purchase of the product held in the
 * product screen's state, and any other value navigates back from the split tunnel screen. Each
 * branch casts target to the fragment type it expects, so the index and the fragment passed in
 * must match or the cast throws ClassCastException. The purchase subscription is added to the view
 * model's disposables so it is released along with them.
 */
package ui.clicks

import android.view.View
import app.analytics.AppEvent
import base.BaseFragment
import app.product.ProductLoadErrorHandler
import app.usecase.addTo
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardFragment
import com.dorbevan.clearvpn.android.presentation.product.ProductFragment
import com.dorbevan.clearvpn.android.presentation.product.PurchaseProductAction
import com.dorbevan.clearvpn.android.presentation.product.RestoredStateAction
import com.dorbevan.clearvpn.android.presentation.settings.splittunnel.SplitTunnelFragment

class AppSettingsOrPurchaseClickListener(
    val target: BaseFragment<*, *>,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val fragment = target as DashboardFragment
                val viewModel = fragment.viewModel()
                viewModel.analyticsPipe.send(AppEvent.Loaded)
                viewModel.navigate(DashboardFragment.Screen.APP_SETTINGS, null)
            }
            1 -> {
                val fragment = target as ProductFragment
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity()
                val state = viewModel.state.value
                // A null state or a null product makes the click do nothing, and no analytics
                // event is sent either.
                if (state != null) {
                    val product = state.product
                    if (product != null) {
                        val productId = product.sku
                        val price = product.price
                        val introPrice = product.introPrice
                        val currency = product.currency
                        // source takes linkUrl, falling back to an empty string, and link takes
                        // linkSource, falling back to "external_link"; the event and the purchase
                        // call both receive link before source, so the same pair reaches both.
                        val source = viewModel.linkUrl ?: ""
                        val link = viewModel.linkSource ?: "external_link"
                        viewModel.analyticsPipe.send(
                            AppEvent.PurchaseCompleted(link, productId, price, introPrice, currency, source)
                        )
                        // The purchase gets the activity plus three handler objects built over the
                        // view model, one of which also carries the product being bought.
                        addTo(
                            viewModel.disposables,
                            viewModel.purchaseItemUseCase.purchase(
                                activity,
                                productId,
                                link,
                                source,
                                RestoredStateAction(viewModel),
                                PurchaseProductAction(viewModel, product),
                                ProductLoadErrorHandler(viewModel)
                            )
                        )
                    }
                }
            }
            else -> {
                // Reached for every caseIndex other than 0 and 1, including negative values.
                val fragment = target as SplitTunnelFragment
                val viewModel = fragment.viewModel
                viewModel.navigate(SplitTunnelFragment.Route.BACK, null)
            }
        }
    }
}
