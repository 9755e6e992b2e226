/*
 * Adapts a ProductViewModel into a Throwable callback that passes each error to postErrorEvent.
 */
package app.product

import com.dorbevan.clearvpn.android.presentation.product.ProductViewModel

class ProductErrorHandler(private val fragment: ProductViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.postErrorEvent(it)
    }
}
