/*
 * Callback that opens a clicked URL through routeViaWebHandler on the given Context. It builds
 * fresh TermsClickAction and TermsLinkAction objects, both bound to the product view model, on
 * every call.
 */
package app.product

import android.content.Context
import app.support.routeViaWebHandler
import com.dorbevan.clearvpn.android.presentation.product.ProductViewModel
import com.dorbevan.clearvpn.android.presentation.product.TermsClickAction
import com.dorbevan.clearvpn.android.presentation.product.TermsLinkAction

class UrlClickHandler(private val context: Context, private val fragment: ProductViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        context.routeViaWebHandler(url, TermsClickAction(fragment), TermsLinkAction(fragment))
    }
}
