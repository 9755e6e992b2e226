/*
 * Each instance holds a fixed index. On click it reads the fragment's current view model and calls
 * the action that index selects.
 */
package com.dorbevan.clearvpn.android.presentation.f2p.auth

import android.view.View
import com.dorbevan.clearvpn.android.R

/**
 * The auth chooser's buttons by index: 0 Google, 1 and 2 the web providers (Setapp, Apple),
 * 3 continue with email, 4 close.
 */
class AuthClickListener(private val fragment: AuthNewFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        // An index outside 0 to 4 matches no branch, so such a click does nothing.
        when (index) {
            0 -> viewModel.onGoogleClick()
            // The provider name fills the auth_web_sign_in_url format string, so both web
            // providers share one URL template.
            1 -> viewModel.signInWithWeb(fragment.getString(R.string.auth_web_sign_in_url, "setapp"))
            2 -> viewModel.signInWithWeb(fragment.getString(R.string.auth_web_sign_in_url, "apple"))
            3 -> viewModel.onContinueWithEmailClick()
            4 -> viewModel.onCloseClick()
        }
    }
}
