/*
 * Epoxy row showing the VPN server location under a fixed label. The controller adds it only for
 * an active shortcut and attaches stats only when online. Otherwise the default stats are bound
 * and the unknown string appears.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import base.BindableItemModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemSpeedTestNetworkMetricsBinding
import app.model.DashboardStatsModel
import app.model.formatLocation
import app.model.isStatsEmpty

@EpoxyModelClass(layout = R.layout.item_speed_test_network_metrics)
abstract class NetworkInfoVpnServerItemModel :
    BindableItemModel<ItemSpeedTestNetworkMetricsBinding>() {

    @EpoxyAttribute
    var stats: DashboardStatsModel = DashboardStatsModel()

    /**
     * Asks Epoxy to save and restore this row's view state when it is recycled or rebuilt.
     */
    override fun shouldSaveViewState(): Boolean = true

    override fun ItemSpeedTestNetworkMetricsBinding.bind() {
        tvSpeedTestNetworkInfoMetricLabel.setText(R.string.dashboard_speed_test_network_info_vpn_server)
        // Empty stats skip formatLocation and fall back to the same unknown string that
        // formatLocation receives as unknownId.
        if (!stats.isStatsEmpty()) {
            tvSpeedTestNetworkInfoMetricContent.text =
                stats.formatLocation(
                    context = root.context,
                    unknownId = R.string.dashboard_network_info_unknown,
                )
        } else {
            tvSpeedTestNetworkInfoMetricContent.setText(R.string.dashboard_network_info_unknown)
        }
    }
}
