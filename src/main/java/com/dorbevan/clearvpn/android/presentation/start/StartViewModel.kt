/*
 * View model for the start screen: on entry it runs the user-flow check and routes the result
 * through StartEventHandler.
 */
package com.dorbevan.clearvpn.android.presentation.start

import androidx.navigation.NavArgs
import base.BaseViewModel
import app.connection.CheckoutUseCase
import app.connection.DeepLinkLauncher
import app.model.CheckUserFlowRequest
import app.usecase.plusAssign

internal class StartViewModel(
    val checkUserFlowUseCase: CheckoutUseCase,
    val checkDeepLinkFacadeUseCase: DeepLinkLauncher,
) : BaseViewModel<StartFragment.StartDestination, Unit, NavArgs>() {

    override fun onEnter(args: NavArgs?) {
        // No refresh is requested here, and the returned subscription is held in disposables.
        disposables += checkUserFlowUseCase.execute(CheckUserFlowRequest(needsRefresh = false), StartEventHandler(this))
    }
}
