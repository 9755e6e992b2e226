package com.dorbevan.clearvpn.android.presentation.issue

import app.connection.ProductIdsUseCase

import base.BaseViewModel

import billing.BuyNowArgs

/**
 * Declares no members of its own; events, state and args come from BaseViewModel.
 */
class BuyNowViewModel(
    private val prepareBuyNowUrlUseCase: ProductIdsUseCase
) : BaseViewModel<BillingRetryFragment.Event, Unit, BuyNowArgs>() {
}
