/*
 * After an OAuth step, posts Dismissed, tracks an analytics event chosen by the mode, then runs
 * the user-flow check with a refresh and hands its result to a NavigationRouter.
 */
package com.dorbevan.clearvpn.android.presentation

import app.analytics.AppEvent
import app.model.CheckUserFlowRequest
import app.model.OauthMode
import app.usecase.addTo
import app.usecase.execute
import app.glue.track
import app.model.OauthProvider as SocialOptionType

class ResultHandler(private val viewModel: DeepLinkViewModel) : (OauthMode) -> Unit {
    override fun invoke(mode: OauthMode) {
        viewModel.stateLiveData.postValue(DeepLinkViewModel.ViewState.Dismissed)
        when (mode) {
            is OauthMode.Oauth -> {
                // A null caller is reported as onboarding, and the provider picks which of two
                // event types carries that source.
                val source = mode.caller ?: "onboarding"
                val event = when (mode.provider) {
                    SocialOptionType.Apple -> AppEvent.ScreenViewed(source)
                    SocialOptionType.Setapp -> AppEvent.BannerDismissed(source)
                }
                viewModel.analyticsPipe.track(event)
            }
            OauthMode.Idle -> viewModel.analyticsPipe.track(AppEvent.Logout)
        }
        // The returned handle is registered in viewModel.disposables, which ties its lifetime to
        // that container.
        viewModel.checkUserFlowUseCase
            .execute(CheckUserFlowRequest(needsRefresh = true), NavigationRouter(viewModel))
            .addTo(viewModel.disposables)
    }
}
