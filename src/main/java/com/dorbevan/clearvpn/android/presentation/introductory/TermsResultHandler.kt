/*
 * Forwards the given bundle to the intro product view model's navigation to the TERMS screen.
 */
package com.dorbevan.clearvpn.android.presentation.introductory

import android.os.Bundle

class TermsResultHandler(private val viewModel: IntroProductViewModel) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        viewModel.navigate(IntroProductFragment.Screen.TERMS, bundle)
    }
}
