/*
 * Dispatches by mode: mode 0 restores purchases, mode 1 opens battery settings when the battery
 * optimization permission is granted and requests it otherwise, and any other mode posts Unit to
 * the speed test dashboard update signal.
 */
package app.navigation

import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment
import com.dorbevan.clearvpn.android.presentation.settings.protocols.ProtocolsSettingsFragment
import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestFragment

class ProtocolSpeedTestClickRouter(val target: BaseFragment<*, *>, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> (target as ProductsNewFragment).viewModel.restorePurchases(false)
            1 -> {
                val t = target as ProtocolsSettingsFragment
                val vm = t.viewModel
                val granted = vm.batteryOptimizationDelegate.isPermissionGranted()
                // isPermissionGranted is read once, so both branches test the same value.
                if (granted) vm.navigate(ProtocolsSettingsFragment.ProtocolsAction.BATTERY_SETTINGS, null)
                else if (!granted) vm.batteryOptimizationDelegate.requestPermission()
            }
            else -> (target as SpeedTestFragment).viewModel.dashboardUpdateSignal.post(Unit)
        }
    }
}
