/*
 * Function object that navigates the intro product view model to TERMS, passing the given bundle
 * along.
 */
package com.dorbevan.clearvpn.android.presentation.introductory

import android.os.Bundle

class TermsClickHandler(private val viewModel: IntroProductViewModel) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        viewModel.navigate(IntroProductFragment.Screen.TERMS, bundle)
    }
}
