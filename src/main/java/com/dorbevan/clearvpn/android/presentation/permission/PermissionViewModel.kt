package com.dorbevan.clearvpn.android.presentation.permission

import app.core.EventRelay
import base.BaseViewModel
import app.analytics.AppEvent
import app.model.CheckUserFlowRequest
import androidx.navigation.NavArgs
import app.usecase.addDisposable
import app.usecase.execute
import app.connection.CheckoutUseCase
import app.connection.DeepLinkLauncher

/**
 * Shown before onboarding; sends the user on according to the user flow check.
 */
class PermissionViewModel(
    val checkDeepLinkFacadeUseCase: DeepLinkLauncher,
    val checkUserFlowUseCase: CheckoutUseCase,
    val analyticsPipe: EventRelay,
) : BaseViewModel<PermissionFragment.Destination, PermissionViewModel.PageState, NavArgs>() {

    sealed class PageState {
        object Loading : PageState()
        object Ready : PageState()

        /** The system consent dialog gave its result. */
        object ActivityResult : PageState()
    }

    /** The state under the name the screen reads it by. */
    val stateLiveData get() = state

    /** After the consent dialog, granted or not, the user flow picks the next screen. */
    fun onPermissionResult() = checkUserFlow()

    /** Back skips the consent, as a refusal does. */
    fun backPressed() = checkUserFlow()

    /**
     * Overrides [BaseViewModel.onEnter].
     */
    override fun onEnter(args: NavArgs?) {
        // postValue lets this run off the main thread, but the value is applied later, not at
        // once.
        state.postValue(PageState.Loading)
        analyticsPipe.send(AppEvent.Submitted)
    }

    /**
     * Checks user flow and navigates according to its result.
     */
    fun checkUserFlow() {
        // The subscription is added to disposables so it ends when the view model is cleared.
        disposables.addDisposable(
            checkUserFlowUseCase.execute(
                CheckUserFlowRequest(),
                PermissionResultHandler(this)
            )
        )
    }
}
