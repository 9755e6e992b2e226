/*
 * Navigates to the support destination, passing the given tags packed into a Bundle by
 * supportTagsBundle.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import app.support.supportTagsBundle

class NavigateToSupportHandler(
    private val viewModel: SignUpCodeViewModel,
) : (ArrayList<String>) -> Unit {
    override fun invoke(tags: ArrayList<String>) {
        viewModel.navigate(SignUpCodeFragment.Destination.SUPPORT, tags.supportTagsBundle())
    }
}
