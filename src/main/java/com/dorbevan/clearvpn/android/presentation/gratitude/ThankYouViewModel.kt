package com.dorbevan.clearvpn.android.presentation.gratitude

import androidx.navigation.NavArgs
import base.BaseViewModel
import app.connection.DeepLinkLauncher

/**
 * Holds no view state (Unit); the deep link launcher is only injected here.
 */
internal class ThankYouViewModel(
    private val checkDeepLinkFacadeUseCase: DeepLinkLauncher
) : BaseViewModel<ThankYouFragment.Screen, Unit, NavArgs>() {
    /** Continue or back: a pending deep link is delivered first, then the screen goes back. */
    fun onContinue() = checkDeepLinkFacadeUseCase.handleDeepLink(false, ThankYouBackAction(this))
}
