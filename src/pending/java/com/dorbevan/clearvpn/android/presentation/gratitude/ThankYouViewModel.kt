package com.dorbevan.clearvpn.android.presentation.gratitude

import androidx.navigation.NavArgs
import base.BaseViewModel
import app.connection.DeepLinkLauncher

/**
 * Holds no view state (Unit); the deep link launcher is only injected here.
 */
internal class ThankYouViewModel(
    private val checkDeepLinkFacadeUseCase: DeepLinkLauncher
) : BaseViewModel<ThankYouFragment.Screen, Unit, NavArgs>()
