/*
 * Takes a list of tags and asks the view model to open the support screen, passing the tags packed
 * into a bundle by supportTagsBundle.
 */
package com.dorbevan.clearvpn.android.presentation

import app.support.supportTagsBundle

class SupportListHandler(private val viewModel: DeepLinkViewModel) : (ArrayList<String>) -> Unit {
    override fun invoke(tagsList: ArrayList<String>) {
        viewModel.postCommand(
            MainActivity.Destination.SUPPORT,
            tagsList.supportTagsBundle()
        )
    }
}
