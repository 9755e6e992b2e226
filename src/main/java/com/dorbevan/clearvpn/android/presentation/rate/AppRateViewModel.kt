/*
 * Drives the app-rating screen. Every navigation request goes through sendAction as an
 * AppRateFragment action, and the small callback classes in this package (close, rate app, rate
 * web, support) each forward to it. Subscriptions from both use cases are registered in the shared
 * disposables, and the controller is prefetched on enter and reset on clear.
 */
package com.dorbevan.clearvpn.android.presentation.rate

import base.BaseViewModel
import app.onboarding.AppRateController
import app.connection.ProfileFetchUseCase
import app.connection.SettingsUseCase
import app.usecase.addTo
import app.usecase.execute
import app.usecase.subscribeWithDefaults
import androidx.navigation.NavArgs

internal class AppRateViewModel(
    val appRateDelegate: AppRateController,
    val setRatingUseCase: SettingsUseCase,
    val prepareSupportTagsUseCase: ProfileFetchUseCase,
) : BaseViewModel<AppRateFragment.Action, Unit, NavArgs>() {
    var ratingRequested = false
    var wasResumed = false

    /**
     * This forwards directly to navigate. Args defaults to null, which is what CloseAction relies
     * on.
     */
    fun sendAction(action: AppRateFragment.Action, args: android.os.Bundle? = null) = navigate(action, args)

    /** A negative answer opens support with the diagnostic tags. */
    fun onLaterClick() {
        addTo(disposables, prepareSupportTagsUseCase.execute(SupportAction(this)))
    }
    /**
     * The callback is handed to the settings use case wrapped in CallbackWrapper. When it runs is
     * decided by that use case.
     */
    fun requestRating(callback: () -> Unit) {
        addTo(
            disposables,
            setRatingUseCase.subscribeWithDefaults(CallbackWrapper(callback))
        )
    }

    override fun onCleared() {
        appRateDelegate.reset()
        super.onCleared()
    }

    override fun onEnter(state: NavArgs?) {
        appRateDelegate.prefetch()
    }

    private class CallbackWrapper(val callback: () -> Unit) : () -> Unit {
        override fun invoke() {
            callback()
        }
    }
}
