/*
 * Dispatches a click by id: 0 starts buying the product held in the intro product screen's state,
 * and any other value applies the debug screen's input as the app mode. The receiver is cast to
 * the fragment type its id expects, so a mismatch throws ClassCastException.
 */
package app.presentation.handlers

import android.view.View
import app.analytics.AppEvent
import app.usecase.DisposableUtils
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.introductory.IntroProductFragment
import com.dorbevan.clearvpn.android.presentation.introductory.RetryPurchaseFallbackAction
import com.dorbevan.clearvpn.android.presentation.introductory.ShowPurchaseFailureAction
import com.dorbevan.clearvpn.android.presentation.settings.debug.DebugModeFragment

/**
 * Click listener shared by the intro product and debug mode screens; [id] selects which action runs.
 */
class PurchaseClickListener(private val receiver: BaseFragment<*, *>?, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val fragment = (receiver as IntroProductFragment)
                val vm = fragment.viewModel
                // requireActivity throws if the fragment is not attached, and it runs before the
                // state check, so this applies even when no product is loaded.
                val activity = fragment.requireActivity()
                // With no state or no product the click does nothing.
                vm.stateLiveData.value?.product?.let { item ->
                    vm.eventRelay.send(
                        AppEvent.PurchaseCompleted(
                            vm.caller ?: "external_link",
                            item.sku,
                            item.price,
                            item.introPrice,
                            item.currency,
                            "intro_offer"
                        )
                    )
                    // The analytics event is sent first, then the purchase flow starts with the
                    // activity, SKU, caller and the same intro_offer tag; when caller is null both
                    // use external_link. The subscription joins the view model's disposables, and
                    // the flow also gets ShowPurchaseFailureAction, RetryPurchaseFallbackAction
                    // with this product, and ErrorReporter.
                    DisposableUtils.addTo(
                        vm.disposables,
                        vm.purchaseFlow.purchase(
                            activity,
                            item.sku,
                            vm.caller ?: "external_link",
                            "intro_offer",
                            ShowPurchaseFailureAction(vm),
                            RetryPurchaseFallbackAction(vm, item),
                            ErrorReporter(vm)
                        )
                    )
                }
            }
            else -> {
                val fragment = (receiver as DebugModeFragment)
                val viewModel = fragment.viewModel
                val config = viewModel.state.value?.input
                // changeAppMode runs only when both the state and its input are non-null.
                if (config != null) {
                    viewModel.changeAppMode(config)
                }
            }
        }
    }
}
