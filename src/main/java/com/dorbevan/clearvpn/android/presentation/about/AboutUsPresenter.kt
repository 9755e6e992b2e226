package com.dorbevan.clearvpn.android.presentation.about

import androidx.navigation.NavArgs
import base.BaseViewModel
import app.connection.MarketingParamsUseCase

/**
 * Declares no members of its own, so navigation comes from BaseViewModel and the use case is only
 * held.
 */
class AboutUsPresenter(
    private val prepareCompanyUrlUseCase: MarketingParamsUseCase
) : BaseViewModel<AboutUsFragment.Section, Unit, NavArgs>() {
    // The link listeners name the use case openLinkUseCase.
    val openLinkUseCase get() = prepareCompanyUrlUseCase

}
