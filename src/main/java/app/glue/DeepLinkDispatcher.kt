/*
 * Turns a product selection into a navigation command. The view model converts the raw link
 * parameters into a bundle, the matching argument class reads the fields from it, and a fresh
 * bundle with those fields plus caller external_link is posted to the OFFER, PRODUCT or
 * PRODUCT_INTRO destination. The params map is held as a field, so every invocation rebuilds the
 * bundle from the same map. An Unselected selection posts nothing.
 */
package app.glue

import android.os.Bundle
import app.presentation.handlers.IntroProductFragmentArgs
import app.model.ProductSelection
import app.offer.OfferFragmentArgs
import app.product.ProductFragmentArgs
import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel
import com.dorbevan.clearvpn.android.presentation.MainActivity

class DeepLinkDispatcher(private val viewModel: DeepLinkViewModel, private val params: HashMap<String, String>) : Function1<ProductSelection, Unit> {
    override fun invoke(it: ProductSelection) {
        when (it) {
            // NoProduct carries no product field, so the offer screen gets only the caller and the
            // three UTM values.
            ProductSelection.Product.NoProduct -> {
                val args = OfferFragmentArgs.fromBundle(viewModel.buildBundle(params))
                val data = Bundle().apply {
                    putString("caller", "external_link")
                    putString("utm_source", args.utmSource)
                    putString("utm_medium", args.utmMedium)
                    putString("utm_campaign", args.utmCampaign)
                }
                viewModel.postCommand(MainActivity.Destination.OFFER, data)
            }
            is ProductSelection.Product.AsProduct -> {
                // AsProduct and AsIntroProduct post the same five keys; they differ only in the
                // argument class that reads them and the destination.
                val args = ProductFragmentArgs.fromBundle(viewModel.buildBundle(params))
                val data = Bundle().apply {
                    putString("product", args.product)
                    putString("caller", "external_link")
                    putString("utm_source", args.utmSource)
                    putString("utm_medium", args.utmMedium)
                    putString("utm_campaign", args.utmCampaign)
                }
                viewModel.postCommand(MainActivity.Destination.PRODUCT, data)
            }
            is ProductSelection.Product.AsIntroProduct -> {
                val args = IntroProductFragmentArgs.fromBundle(viewModel.buildBundle(params))
                val data = Bundle().apply {
                    putString("product", args.product)
                    putString("caller", "external_link")
                    putString("utm_source", args.utmSource)
                    putString("utm_medium", args.utmMedium)
                    putString("utm_campaign", args.utmCampaign)
                }
                viewModel.postCommand(MainActivity.Destination.PRODUCT_INTRO, data)
            }
            ProductSelection.Unselected -> {
                // no-op
            }
        }
    }
}
