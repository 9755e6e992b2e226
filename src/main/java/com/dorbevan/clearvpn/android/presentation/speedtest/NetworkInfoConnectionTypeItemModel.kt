/*
 * Epoxy item model for one network-info row. bind() sets a fixed connection-type label, then picks
 * the content string from networkType, which the controller assigns before adding the model.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import base.BindableItemModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemSpeedTestNetworkMetricsBinding
import app.model.NetworkType

@EpoxyModelClass(layout = R.layout.item_speed_test_network_metrics)
abstract class NetworkInfoConnectionTypeItemModel :
    BindableItemModel<ItemSpeedTestNetworkMetricsBinding>() {

    @EpoxyAttribute
    var networkType: NetworkType = NetworkType.UnknownNetwork

    override fun ItemSpeedTestNetworkMetricsBinding.bind() {
        tvSpeedTestNetworkInfoMetricLabel.setText(R.string.dashboard_speed_test_network_info_connection_type)
        // This when is an expression, so it must cover every NetworkType case. WifiNetwork is
        // matched with is, so every Wi-Fi subtype, whether connected or waiting for permission,
        // gets the same Wi-Fi label.
        val labelResId = when(networkType) {
            NetworkType.CellularNetwork -> R.string.dashboard_network_info_label_type_cellular
            is NetworkType.WifiNetwork -> R.string.dashboard_network_info_label_type_wifi
            NetworkType.EthernetNetwork -> R.string.dashboard_network_info_label_type_ethernet
            NetworkType.UnknownNetwork -> R.string.dashboard_network_info_unknown
        }
        tvSpeedTestNetworkInfoMetricContent.setText(labelResId)
    }
}
