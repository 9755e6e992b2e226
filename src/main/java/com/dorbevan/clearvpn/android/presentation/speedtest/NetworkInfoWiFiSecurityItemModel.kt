/*
 * Binds one network-metrics row for Wi-Fi security: the label text is fixed, and the content text
 * is chosen from protection, which the owner sets before bind runs.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import base.BindableItemModel
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemSpeedTestNetworkMetricsBinding
import app.model.WiFiSecurityType

abstract class NetworkInfoWiFiSecurityItemModel :
    BindableItemModel<ItemSpeedTestNetworkMetricsBinding>() {

    /**
     * Starts as Unknown, so a row bound before protection is assigned shows the unknown-security
     * text.
     */
    var protection = WiFiSecurityType.Unknown

    override fun ItemSpeedTestNetworkMetricsBinding.bind() {
        tvSpeedTestNetworkInfoMetricLabel.setText(R.string.dashboard_speed_test_network_info_security)
        // The when is an expression with no else branch, so it must cover every WiFiSecurityType
        // case; a new case will not compile until it is mapped here.
        val text = when (protection) {
            WiFiSecurityType.Unknown -> R.string.dashboard_network_info_wifi_security_unknown
            WiFiSecurityType.Open -> R.string.dashboard_network_info_wifi_security_open_protocol
            WiFiSecurityType.WEP -> R.string.dashboard_network_info_wifi_security_wep_protocol
            WiFiSecurityType.Personal -> R.string.dashboard_network_info_wifi_security_personal_protocol
            WiFiSecurityType.Enterprise -> R.string.dashboard_network_info_wifi_security_enterprise_protocol
        }
        tvSpeedTestNetworkInfoMetricContent.setText(text)
    }
}
