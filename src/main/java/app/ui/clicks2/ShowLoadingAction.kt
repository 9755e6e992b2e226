/*
 * When invoked, asks the gift view model to restore purchases with alerts shown.
 */
package app.ui.clicks2

import com.dorbevan.clearvpn.android.presentation.gift.GiftProductViewModel

class ShowLoadingAction(caller: GiftProductViewModel) : Function0<Unit> {
    val viewModel = caller

    override fun invoke() {
        viewModel.restorePurchase(showAlerts = true)
    }
}
