/*
 * Throwable callback that hands every load error to the view model's postErrorEvent, as
 * ProductErrorHandler does.
 */
package app.product

import com.dorbevan.clearvpn.android.presentation.product.ProductViewModel

class ProductLoadErrorHandler(private val viewModel: ProductViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.postErrorEvent(it)
    }
}
