/*
 * Picks a branch by the index given at construction and casts the fragment to that branch's type,
 * so a mismatched fragment throws ClassCastException.
 */
package app.ui.clicks2

import android.view.View
import app.account.SettingsErrorForwarder
import base.BaseFragment
import app.usecase.DisposableUtils
import app.usecase.execute
import com.dorbevan.clearvpn.android.presentation.gift.GiftProductFragment
import com.dorbevan.clearvpn.android.presentation.settings.PostEmailSupportAction
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel

/**
 * Variant 0 restores purchases on the gift screen; other variants ask for the verification email
 * again from settings.
 */
class GiftOrRestoreClickListener(caller: BaseFragment<*, *>, index: Int) : View.OnClickListener {

    val fragment = caller
    val variant = index

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                val caller = fragment as GiftProductFragment
                // Unlike ShowLoadingAction, which passes showAlerts = true, this click restores
                // with alerts turned off.
                caller.getViewModel().restorePurchase(showAlerts = false)
            }
            else -> {
                val caller = fragment as SettingsFragment
                val viewModel = caller.viewModel()
                // Loading is posted before the use case starts, so the settings screen shows that
                // state while the email request runs; both callbacks receive the same view model.
                viewModel.state.postValue(SettingsViewModel.ViewState.Loading)
                // The subscription is added to the view model's disposables, so its lifetime is
                // tied to theirs.
                DisposableUtils.addTo(
                    viewModel.disposables,
                    viewModel.confirmEmailUseCase.execute(
                        PostEmailSupportAction(viewModel),
                        SettingsErrorForwarder(viewModel)
                    )
                )
            }
        }
    }
}
