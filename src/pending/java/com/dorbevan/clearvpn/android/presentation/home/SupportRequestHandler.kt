/*
 * Wraps the given tags with supportTagsBundle and opens HomeFragment's SUPPORT screen through the
 * home view model.
 */
package com.dorbevan.clearvpn.android.presentation.home

import app.support.supportTagsBundle

class SupportRequestHandler(private val owner: HomeViewModel) : (ArrayList<String>) -> Unit {

    override fun invoke(tags: ArrayList<String>) {
        owner.openScreen(HomeFragment.Screen.SUPPORT, supportTagsBundle(tags))
    }
}
