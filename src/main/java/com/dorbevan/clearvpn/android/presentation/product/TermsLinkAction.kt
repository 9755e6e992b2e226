/*
 * Navigates the product screen to TERMS with the caller's Bundle as arguments, through
 * navigateWithBundle, exactly as TermsClickAction does.
 */
package com.dorbevan.clearvpn.android.presentation.product

import android.os.Bundle
import com.dorbevan.clearvpn.android.presentation.product.ProductFragment.ProductCommand as ProductScreen

class TermsLinkAction(val viewModel: ProductViewModel) : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        viewModel.navigateWithBundle(ProductScreen.TERMS, params)
    }
}
