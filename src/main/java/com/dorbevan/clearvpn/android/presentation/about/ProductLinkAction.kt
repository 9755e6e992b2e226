package com.dorbevan.clearvpn.android.presentation.about

import app.support.actionUrlBundle

/** Navigates to the product destination with the given URL as its arguments. */
class ProductLinkAction(
    private val presenter: AboutUsPresenter,
) : (String) -> Unit {

    /**
     * Passed where a (String) -> Unit is expected, so each tapped link URL routes to the product
     * section.
     */
    override fun invoke(url: String) =
        presenter.navigate(AboutUsFragment.Section.PRODUCT, url.actionUrlBundle())
}
