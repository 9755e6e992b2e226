/*
 * Reports a completed purchase from an external link to the analytics pipe, combining the stored
 * sku with the item's price, intro price and currency.
 */
package app.glue

import app.analytics.AppEvent
import app.model.InAppItem
import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

class ExternalLinkEventLambda(private val viewModel: DeepLinkViewModel, private val sku: String) : Function1<InAppItem?, Unit> {
    override fun invoke(item: InAppItem?) {
        // A null item sends no event.
        val it = item ?: return
        viewModel.analyticsPipe.send(
            AppEvent.PurchaseCompleted(
                location = "external_link",
                sku = sku,
                amount = it.price,
                discount = it.introPrice,
                currency = it.currency
            )
        )
    }
}
