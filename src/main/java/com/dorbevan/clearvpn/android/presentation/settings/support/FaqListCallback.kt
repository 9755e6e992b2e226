/*
 * Callback that packs a list of support tags into a Bundle with supportTagsBundle and opens the
 * FAQ screen with it.
 */
package com.dorbevan.clearvpn.android.presentation.settings.support

import app.support.supportTagsBundle

class FaqListCallback(private val viewModel: SupportViewModel) : (java.util.ArrayList<*>) -> Unit {
    override fun invoke(p1: java.util.ArrayList<*>) {
        viewModel.openScreen(
            SupportFragment.Screen.FAQ,
            (p1 as java.util.ArrayList<String>).supportTagsBundle()
        )
    }
}
