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
        // Does nothing until screen state and its product are loaded, so early taps are ignored.
        viewModel.screenState.value?.let { state ->
            state.product?.let { product ->
                val analyticsPipe = viewModel.analyticsPipe
                // The PurchaseCompleted event is sent before the purchase is started, so it is
                // logged even if the purchase later fails or is cancelled.
                analyticsPipe.send(
                    AppEvent.PurchaseCompleted(
                        trigger = viewModel.source ?: "external_link",
                        sku = product.sku,
                        price = product.price,
                        introPrice = product.introPrice,
                        currency = product.currency,
                        feature = "gift_offer"
                    )
                )
                // ProcessingStateAction runs before the flow starts, CompletedStateAction receives
                // the product on success, and errors go to handleError.
                val subscriber = viewModel.purchaseItemUseCase.purchase(
                    activity = activity,
                    sku = product.sku,
                    trigger = viewModel.source ?: "external_link",
                    feature = "gift_offer",
                    onPreStart = ProcessingStateAction(viewModel),
                    onSuccess = CompletedStateAction(viewModel, product),
                    onError = { error: Throwable -> viewModel.handleError(error) }
                )
                DisposableUtils.addTo(viewModel.disposables, subscriber)
            }
        }
    }
}
