package com.dorbevan.clearvpn.android.presentation.about

import app.support.actionUrlBundle

/** Navigates to the company destination with the given URL as its arguments. */
class CompanyLinkAction(
    private val presenter: AboutUsPresenter,
) : (String) -> Unit {

    /**
     * Passed where a (String) -> Unit is expected, so each tapped link URL routes to the company
     * section.
     */
    override fun invoke(url: String) =
        presenter.navigate(AboutUsFragment.Section.COMPANY, url.actionUrlBundle())
}
