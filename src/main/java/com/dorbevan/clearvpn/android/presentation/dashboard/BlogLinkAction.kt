package com.dorbevan.clearvpn.android.presentation.dashboard

import app.support.actionUrlBundle

/** Navigates to the blog destination with the given URL as its arguments. */
class BlogLinkAction(
    private val viewModel: DashboardViewModel,
) : (String) -> Unit {

    /**
     * Usable as a plain (String) -> Unit link handler that opens the blog screen with the URL.
     */
    override fun invoke(url: String) =
        viewModel.navigate(DashboardFragment.Screen.BLOG, url.actionUrlBundle())
}
