/*
 * Handles back-style clicks by mode: mode 0 sets otherShown on the plans UI state, mode 1 sends
 * BACK from protocol settings, and any other mode sends BACK from the speed test screen.
 */
package app.navigation

import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.plans.PlansViewModel
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment
import com.dorbevan.clearvpn.android.presentation.settings.protocols.ProtocolsSettingsFragment
import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestFragment

class BackClickRouter(val target: BaseFragment<*, *>, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val t = target as ProductsNewFragment
                val vm = t.viewModel
                // The nullable cast lets a null state through; a non-null value of another type
                // would throw.
                val cur = vm.uiState.value as PlansViewModel.PlansUiState?
                if (cur != null && !cur.otherShown) {
                    vm.uiState.value = cur.copy(otherShown = true)
                }
            }
            1 -> {
                val t = target as ProtocolsSettingsFragment
                t.viewModel.navigate(ProtocolsSettingsFragment.ProtocolsAction.BACK, null)
            }
            else -> {
                val t = target as SpeedTestFragment
                t.viewModel.navigate(SpeedTestFragment.SpeedTestAction.BACK, null)
            }
        }
    }
}
