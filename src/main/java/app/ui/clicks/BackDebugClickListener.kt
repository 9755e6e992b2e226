/*
 * Click listener shared by two screens, choosing its action by kind. Kind 0 treats the owner as a
 * DiiaFragment and either finishes onboarding before handling the deep link again, or navigates
 * back. Any other kind treats the owner as a SettingsFragment and opens the debug screen. An owner
 * of the wrong type throws ClassCastException at the cast.
 */
package app.ui.clicks

import android.view.View
import app.model.VpnAction
import base.BaseFragment
import app.usecase.DisposableUtils
import app.usecase.subscribeWithDefaults
import com.dorbevan.clearvpn.android.presentation.diia.DiiaFragment
import com.dorbevan.clearvpn.android.presentation.diia.OpenDiiaMainAction
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment

class BackDebugClickListener(private val owner: BaseFragment<*, *>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as DiiaFragment
                val viewModel = fragment.viewModel()
                // From a deep link, onboarding is completed with StartAction first, and the deep
                // link is handled, with vpnActive false, only in that call's success callback.
                if (viewModel.isFromDeepLink) {
                    // The subscription is added to the view model's disposables.
                    DisposableUtils.addTo(viewModel.disposables, viewModel.completeOnboardingUseCase.subscribeWithDefaults(
                        params = VpnAction.StartAction,
                        onSuccess = { viewModel.checkDeepLinkFacadeUseCase.handleDeepLink(vpnActive = false, postFunc = OpenDiiaMainAction(viewModel)) },
                    ))
                } else viewModel.navigate(DiiaFragment.Navigation.BACK, null)
            }

            else -> (owner as SettingsFragment).viewModel().navigate(SettingsFragment.Navigation.DEBUG, null)
        }
    }
}
