/*
 * One class serves both as a LiveData observer and as a window-insets listener. The mode given at
 * construction selects what onChanged does: mode 0 renders loading or error from the UI state, and
 * mode 1 starts the Google sign-in through the fragment's handler. onApplyWindowInsets pads the
 * view it is given whatever the mode, and onChanged ignores values in any other mode.
 */
package com.dorbevan.clearvpn.android.presentation.f2p.auth

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import app.common.ViewEvent
import app.model.OauthProviderType
import app.support.show
import com.airbnb.lottie.LottieAnimationView
import com.dorbevan.clearvpn.android.R
import com.google.android.material.snackbar.Snackbar

/**
 * The auth chooser's observers by mode: 0 the screen state, 1 the sign-ins the fragment starts,
 * 2 the root layout's window insets (padded by the transparent system bars).
 */
class AuthObserver(private val fragment: AuthNewFragment, private val mode: Int) : Observer<Any?>, OnApplyWindowInsetsListener {

    override fun onChanged(value: Any?) {
        when (mode) {
            // Mode 0 must observe the UI-state stream; any other value type fails the cast with a
            // ClassCastException.
            0 -> showState(value as AuthViewModel.UiState)
            // Only a consumed Google provider starts the picker; a null or any other provider is
            // ignored.
            1 -> if ((value as ViewEvent<*>).consume() == OauthProviderType.Google) fragment.signInHandler.signIn(fragment)
        }
    }

    private fun showState(state: AuthViewModel.UiState) {
        // Without a view (not yet created, or already destroyed) there is nothing to render, so
        // the state is skipped.
        val view = fragment.view ?: return
        // Loading returns early, so the buttons and loading are left as they are until an Idle or
        // Error state arrives.
        if (state is AuthViewModel.UiState.Loading) {
            view.findViewById<View>(R.id.viewAuthProgress)?.show()
            view.findViewById<LottieAnimationView>(R.id.lavF2P)?.playAnimation()
            return
        }
        fragment.enableButtons()
        fragment.stopLoading()
        if (state is AuthViewModel.UiState.Error) {
            // The previous snackbar is dismissed first, so repeated errors replace each other
            // instead of queueing.
            fragment.snackbar?.dismiss()
            fragment.snackbar = Snackbar.make(view, R.string.auth_sign_in_error, Snackbar.LENGTH_LONG).also { it.show() }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
        // The insets are returned unconsumed, so the root's children still receive them.
        return insets
    }
}
