/*
 * Handles clicks by mode: mode 0 reloads plans, mode 1 switches the preferred protocol to the one
 * at the clicked view's position, and any other mode hands the Wi-Fi SSID item and view to its
 * permission click handler.
 */
package app.navigation

import android.view.View
import app.analytics.AppEvent
import app.model.UpdateAppModeRequest
import app.protocols.AppModeUpdatedHandler
import app.usecase.DisposableUtils
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment
import com.dorbevan.clearvpn.android.presentation.settings.protocols.ProtocolsSettingsFragment
import com.dorbevan.clearvpn.android.presentation.speedtest.NetworkInfoWiFiSsidItemModel

class ConnectionClickRouter(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> (target as ProductsNewFragment).viewModel.loadPlans()
            1 -> {
                val t = target as ProtocolsSettingsFragment
                val vm = t.viewModel
                // the clicked view's tag holds the protocol's position
                val p = v.tag as Int
                val cur = vm.uiState.value
                if (cur != null) {
                    // A missing or non-Int tag fails at the cast above; an index outside
                    // availableProtocols throws here.
                    val picked = cur.appMode.availableProtocols[p]
                    val existing = cur.appMode.protocolPreference
                    // Picking the current preference does nothing; otherwise the change is tracked
                    // first, then the new app mode is submitted and its disposable kept by the
                    // view model.
                    if (picked != existing) {
                        vm.analyticsPipe.track(AppEvent.ProtocolPreferenceChanged(picked.analyticsName()))
                        val newMode = cur.appMode.withProtocolPreference(picked)
                        val d = vm.updateAppMode.execute(UpdateAppModeRequest(newMode), AppModeUpdatedHandler(vm))
                        DisposableUtils.addTo(vm.disposables, d)
                    }
                }
            }
            else -> NetworkInfoWiFiSsidItemModel.bindPermissionClick(target as NetworkInfoWiFiSsidItemModel, v)
        }
    }
}
