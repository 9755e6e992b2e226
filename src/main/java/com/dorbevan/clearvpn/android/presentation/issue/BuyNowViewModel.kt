package com.dorbevan.clearvpn.android.presentation.issue

import app.connection.ProductIdsUseCase

import base.BaseViewModel

import app.usecase.execute

/**
 * Pay with card: the backend's payment link goes to the screen as BUY_NOW.
 */
class BuyNowViewModel(
    private val prepareBuyNowUrlUseCase: ProductIdsUseCase
) : BaseViewModel<BillingRetryFragment.Event, Unit, BuyNowArgs>() {
    fun onPayWithCardClick() {
        disposables.add(prepareBuyNowUrlUseCase.execute(BuyNowClickHandler(this)))
    }
}
