/*
 * Result callback that forwards the Bundle it receives to the view model's navigate with the
 * STORE_WEB destination.
 */
package com.dorbevan.clearvpn.android.presentation.diia

import android.os.Bundle

class DiiaStoreWebResultHandler(
    private val viewModelWebHandler: DiiaLoginViewModel
) : (Bundle) -> Unit {
    override fun invoke(resultData: Bundle) {
        viewModelWebHandler.navigate(DiiaFragment.Destination.STORE_WEB, resultData)
    }
}
