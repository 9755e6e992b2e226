/*
 * On click, reads the gift view model's current screen state. When that state holds a product, it
 * logs a purchase analytics event and then starts the purchase flow for the product's sku. Nothing
 * happens when the state or its product is null. Progress, completion and failure go back into the
 * view model, and the purchase subscription is kept in its disposables.
 */
package app.ui.clicks2

import android.view.View
import app.analytics.AppEvent
import app.usecase.DisposableUtils
import com.dorbevan.clearvpn.android.presentation.gift.CompletedStateAction
import com.dorbevan.clearvpn.android.presentation.gift.GiftProductFragment
import com.dorbevan.clearvpn.android.presentation.gift.ProcessingStateAction

class PurchaseClickListener(fragment: GiftProductFragment) : View.OnClickListener {

    val fragment = fragment

    override fun onClick(view: View?) {
        val viewModel = fragment.getViewModel()
        val activity = fragment.requireActivity()
        viewModel.screenState.value?.let { state ->
            state.product?.let { product ->
                val analyticsPipe = viewModel.analyticsPipe
                // The event is sent before purchase() is called. Its location falls back to
                // "external_link" when the view model has no source, the same fallback used for
                // caller below.
                analyticsPipe.send(
                    AppEvent.PurchaseCompleted(
                        location = viewModel.source ?: "external_link",
                        sku = product.sku,
                        amount = product.price,
                        discount = product.introPrice,
                        currency = product.currency,
                        screenName = "gift_offer"
                    )
                )
                val subscriber = viewModel.purchaseItemUseCase.purchase(
                    activity = activity,
                    sku = product.sku,
                    caller = viewModel.source ?: "external_link",
                    screenName = "gift_offer",
                    onProgress = ProcessingStateAction(viewModel),
                    onComplete = CompletedStateAction(viewModel, product),
                    onFailure = { error: Throwable -> viewModel.handleError(error) }
                )
                DisposableUtils.addTo(viewModel.disposables, subscriber)
            }
        }
    }
}
