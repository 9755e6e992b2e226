/*
 * Result callback that forwards the Bundle it receives to the view model's navigate with the
 * STORE_APP destination.
 */
package com.dorbevan.clearvpn.android.presentation.diia

import android.os.Bundle

class DiiaStoreAppResultHandler(
    private val viewModelAppHandler: DiiaLoginViewModel
) : (Bundle) -> Unit {
    override fun invoke(resultData: Bundle) {
        viewModelAppHandler.navigate(DiiaFragment.Destination.STORE_APP, resultData)
    }
}
