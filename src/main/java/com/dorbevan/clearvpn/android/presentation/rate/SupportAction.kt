/*
 * Callback that turns a tag list into a Bundle via supportTagsBundle, then navigates with SUPPORT.
 */
package com.dorbevan.clearvpn.android.presentation.rate

import app.support.supportTagsBundle

internal class SupportAction(val viewModel: AppRateViewModel) : (ArrayList<String>) -> Unit {
    override fun invoke(tags: ArrayList<String>) {
        viewModel.sendAction(AppRateFragment.Action.SUPPORT, tags.supportTagsBundle())
    }
}
